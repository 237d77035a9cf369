/*
 * Holds one notification as decoded from JSON by Gson, with a getter and setter per field and no
 * other logic. Each field's JSON key is fixed by @SerializedName except UserID, which Gson maps by
 * its own field name.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class Notification_new {
    @SerializedName("Description")
    private String Description;
    /**
     * Primitive, so an absent IsSeen key leaves it false.
     */
    @SerializedName("IsSeen")
    private boolean IsSeen;
    /**
     * Boxed, so a missing NotificationType reads as null rather than 0, and unboxing it in a
     * caller would then throw.
     */
    @SerializedName("NotificationType")
    private Integer NotificationType;
    @SerializedName("ReportedOn")
    private String ReportedOn;
    public String getDescription() {
        return Description;
    }

    public Integer getNotificationType() {
        return NotificationType;
    }

    public String getReportedOn() {
        return ReportedOn;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserID() {
        return UserID;
    }

    public boolean isSeen() {
        return IsSeen;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setNotificationType(Integer notificationType) {
        NotificationType = notificationType;
    }

    public void setReportedOn(String reportedOn) {
        ReportedOn = reportedOn;
    }

    public void setSeen(boolean seen) {
        IsSeen = seen;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    @SerializedName("Title")
    private String Title;
    public String UserID;
}
