/*
 * Holds one day's attendance entry for a student as Gson reads it: the date as text plus two
 * integer codes, one for attendance status and one for trip status. The fields are public, so code
 * can read them directly as well as through the getters.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class StudentAttendanceModel {

    @SerializedName("Date")
    public String date;
    @SerializedName("StudentAttendanceStatus")
    public int StudentAttendanceStatus;
    @SerializedName("StudentTripStatus")
    public int StudentTripStatus;

    public String getDate() {
        return date;
    }

    public int getStudentAttendanceStatus() {
        return StudentAttendanceStatus;
    }

    public int getStudentTripStatus() {
        return StudentTripStatus;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStudentAttendanceStatus(int studentAttendanceStatus) {
        StudentAttendanceStatus = studentAttendanceStatus;
    }

    public void setStudentTripStatus(int studentTripStatus) {
        StudentTripStatus = studentTripStatus;
    }
}
