/*
 * Holds one leave request for a student as Gson reads it: the created, from, to and on dates as
 * plain strings, the reason, an integer status code and the student. The class extends
 * BaseObservable for data binding, but each setter only assigns its field and none calls
 * notifyPropertyChanged, so bound views see changes only when they are bound again.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;
import app.comparators.LeaveDateComparator;

import java.util.Comparator;

public class StudentLeave extends androidx.databinding.BaseObservable {
    /**
     * Shared comparator taken from LeaveDateComparator.INSTANCE, for sorting lists of leave
     * requests.
     */
    public static Comparator< StudentLeave > sortDate = LeaveDateComparator.INSTANCE;

    @SerializedName("ClientID")
    private String ClientID;
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @SerializedName("LeaveFrom")
    private String LeaveFrom;
    @SerializedName("LeaveOn")
    private String LeaveOn;
    @SerializedName("LeaveReason")
    private String LeaveReason;
    @SerializedName("LeaveTo")
    private String LeaveTo;
    private int Status;
    @SerializedName("Student")
    private Student student;

    public String getClientID() {
        return ClientID;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getLeaveFrom() {
        return LeaveFrom;
    }

    public String getLeaveOn() {
        return LeaveOn;
    }

    public String getLeaveReason() {
        return LeaveReason;
    }

    public String getLeaveTo() {
        return LeaveTo;
    }

    public Student getStudent() {
        return student;
    }

    public int isStatus() {
        return Status;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setLeaveFrom(String leaveFrom) {
        LeaveFrom = leaveFrom;
    }

    public void setLeaveOn(String leaveOn) {
        LeaveOn = leaveOn;
    }

    public void setLeaveReason(String leaveReason) {
        LeaveReason = leaveReason;
    }

    public void setLeaveTo(String leaveTo) {
        LeaveTo = leaveTo;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStudent(Student student) {
        this.student = student;
    }
}
