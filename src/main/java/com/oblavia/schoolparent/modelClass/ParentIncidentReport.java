/*
 * Models one incident report seen by a parent, decoded from JSON by Gson into flat strings and
 * ints, each with a getter and a setter. Reports order by their ReportOn timestamp through
 * compareTo, so Collections.sort or a sorted collection arranges them by when they were reported.
 * getCode is the only getter that does more than return its field, and every setter stores its
 * argument unchanged. Only IncidentNo and StudentNo carry @SerializedName; the other fields rely
 * on Gson matching each JSON key to the field name, so renaming one changes the key it reads.
 */
package com.oblavia.schoolparent.modelClass;

import app.session.AppUtils;
import com.google.gson.annotations.SerializedName;

public class ParentIncidentReport implements Comparable<ParentIncidentReport> {

    /**
     * Numeric, so a missing IncidentNo decodes as 0 and cannot be told apart from a report
     * actually numbered 0.
     */
    @SerializedName("IncidentNo")
    private int IncidentNo;
    private String ClientID;
    private String ClientName;
    private String CreatedBy;
    private String CreatedOn;
    private String Code;
    private String Description;
    private String DriverID;
    private String DriverName;
    private String FcmToken;
    /**
     * The String Id and the int IncidentNo are independent fields; nothing here keeps them in
     * step.
     */
    private String Id;
    private String IncidentDate;
    /**
     * IncidentReportStatus and TripType are raw ints with no meaning attached inside this class,
     * and absent values decode as 0.
     */
    private int IncidentReportStatus;
    private String ParentID;
    private String ParentName;
    private String PartnerID;
    private String PartnerName;
    /**
     * The only field compareTo reads, so its format and presence decide how reports sort.
     */
    private String ReportOn;
    private String RespondedBy;
    private String RespondedOn;
    private String SchoolID;
    private String SchoolRemarkForDriver;
    private String SchoolRemarkForParent;
    private String Student;
    private String StudentID;
    private String StudentName;
    /**
     * Kept as a String rather than a number, so leading zeros and non-digit characters survive as
     * sent.
     */
    @SerializedName("StudentNo")
    private String StudentNo;
    private String Subject;
    private String TripScheduleID;
    private String TripScheduleName;
    private int TripType;
    private String UserID;

    /**
     * Delegates entirely to AppUtils.compareDates, handing it both ReportOn strings and the
     * pattern yyyy-MM-dd'T'HH:mm:ss, so the ordering, its direction and the handling of a null or
     * differently formatted timestamp are all decided there. ReportOn values are expected in that
     * pattern, with a literal T between date and time. Other date fields such as CreatedOn,
     * IncidentDate or RespondedOn play no part in the order.
     */
    @Override
    public int compareTo(ParentIncidentReport parentIncidentReport) {
        return AppUtils.compareDates(this.getReportOn(), parentIncidentReport.getReportOn(), "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    /**
     * Passes the raw code through AppUtils.nonEmptyOrNull with null as the default, instead of
     * returning the field directly like the other getters.
     */
    public String getCode() {
        return AppUtils.nonEmptyOrNull(Code, null);
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getDescription() {
        return Description;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public String getId() {
        return Id;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public int getIncidentNo() {
        return IncidentNo;
    }

    public int getIncidentReportStatus() {
        return IncidentReportStatus;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public String getRespondedBy() {
        return RespondedBy;
    }

    public String getRespondedOn() {
        return RespondedOn;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolRemarkForDriver() {
        return SchoolRemarkForDriver;
    }

    public String getSchoolRemarkForParent() {
        return SchoolRemarkForParent;
    }

    public String getStudent() {
        return Student;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTripScheduleID() {
        return TripScheduleID;
    }

    public String getTripScheduleName() {
        return TripScheduleName;
    }

    public int getTripType() {
        return TripType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    /**
     * Stores the value unchanged; any normalisation comes only from getCode's call to
     * AppUtils.nonEmptyOrNull when the code is read.
     */
    public void setCode(String code) {
        Code = code;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public void setIncidentNo(int incidentNo) {
        IncidentNo = incidentNo;
    }

    public void setIncidentReportStatus(int incidentReportStatus) {
        IncidentReportStatus = incidentReportStatus;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setRespondedBy(String respondedBy) {
        RespondedBy = respondedBy;
    }

    public void setRespondedOn(String respondedOn) {
        RespondedOn = respondedOn;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSchoolRemarkForDriver(String schoolRemarkForDriver) {
        SchoolRemarkForDriver = schoolRemarkForDriver;
    }

    public void setSchoolRemarkForParent(String schoolRemarkForParent) {
        SchoolRemarkForParent = schoolRemarkForParent;
    }

    public void setStudent(String student) {
        Student = student;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTripScheduleID(String tripScheduleID) {
        TripScheduleID = tripScheduleID;
    }

    public void setTripScheduleName(String tripScheduleName) {
        TripScheduleName = tripScheduleName;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
