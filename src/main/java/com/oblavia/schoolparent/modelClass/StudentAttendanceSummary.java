/*
 * Holds a student's attendance summary as Gson reads it: day counts, a percentage, holiday and
 * weekly-off text, and the list of per-day StudentAttendanceModel entries. Each value is stored as
 * received, and no method works out the counts or the percentage from the list, so they agree only
 * if the source sends them that way.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttendanceSummary {

    @SerializedName("AbsentDays")
    public int AbsentDays;
    @SerializedName("Holidays")
    public String Holidays;
    @SerializedName("PresentDays")
    public int PresentDays;
    /**
     * An int field, so it holds whole percentages only.
     */
    @SerializedName("PresenteePercentage")
    public int PresenteePercentage;
    /**
     * The getter and setter pass this list by reference, so changes made through either are seen
     * by this summary. It is null if the key is absent.
     */
    @SerializedName("StudentAttendanceList")
    public List<StudentAttendanceModel> StudentAttendanceList;
    @SerializedName("TotalDays")
    public int TotalDays;
    @SerializedName("WeeklyOff")
    public String WeeklyOff;

    public int getAbsentDays() {
        return AbsentDays;
    }

    public String getHolidays() {
        return Holidays;
    }

    public int getPresentDays() {
        return PresentDays;
    }

    public int getPresenteePercentage() {
        return PresenteePercentage;
    }

    public List<StudentAttendanceModel> getStudentAttendanceList() {
        return StudentAttendanceList;
    }

    public int getTotalDays() {
        return TotalDays;
    }

    public String getWeeklyOff() {
        return WeeklyOff;
    }

    public void setAbsentDays(int absentDays) {
        AbsentDays = absentDays;
    }

    public void setHolidays(String holidays) {
        Holidays = holidays;
    }

    public void setPresentDays(int presentDays) {
        PresentDays = presentDays;
    }

    public void setPresenteePercentage(int presenteePercentage) {
        PresenteePercentage = presenteePercentage;
    }

    public void setStudentAttendanceList(List<StudentAttendanceModel> studentAttendanceList) {
        StudentAttendanceList = studentAttendanceList;
    }

    public void setTotalDays(int totalDays) {
        TotalDays = totalDays;
    }

    public void setWeeklyOff(String weeklyOff) {
        WeeklyOff = weeklyOff;
    }
}
