/*
 * Holds a student's notification settings as Gson reads them: the client, school and student IDs,
 * a list of Notification_type_setting entries, a list of integer type codes, and a map from
 * integer to setting. The class stores these as given and does not link the list to the map.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class StudentNotificationDetail {
    @SerializedName("ClientID")
    private String ClientID;
    /**
     * Gson turns the JSON object's property names into the Integer keys, so those names must be
     * numeric text.
     */
    @SerializedName("NotificationDetailList")
    private HashMap<Integer, Notification_type_setting> NotificationDetailList;
    @SerializedName("NotificationSettingList")
    private List<Notification_type_setting> NotificationSettingList;
    /**
     * The getters return the stored collections themselves, not copies, so changing what they
     * return changes this object.
     */
    @SerializedName("NotificationTypeList")
    private List<Integer> NotificationTypeList;
    @SerializedName("SchoolID")
    private String SchoolID;
    @SerializedName("StudentID")
    private String StudentID;

    public String getClientID() {
        return ClientID;
    }

    public HashMap<Integer, Notification_type_setting> getNotificationDetailList() {
        return NotificationDetailList;
    }

    public List<Notification_type_setting> getNotificationSettingList() {
        return NotificationSettingList;
    }

    public List<Integer> getNotificationTypeList() {
        return NotificationTypeList;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setNotificationDetailList(HashMap<Integer, Notification_type_setting> notificationDetailList) {
        NotificationDetailList = notificationDetailList;
    }

    public void setNotificationSettingList(List<Notification_type_setting> notificationSettingList) {
        NotificationSettingList = notificationSettingList;
    }

    public void setNotificationTypeList(List<Integer> notificationTypeList) {
        NotificationTypeList = notificationTypeList;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }
}
