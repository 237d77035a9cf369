/*
 * Represents one ID card request record for a student, with requester, school, partner and
 * response details held mostly as strings, timestamps included. compareTo orders cards by one of
 * two timestamps, chosen by the static isHistory flag, and parses them with a single shared
 * formatter. Both of these are class-wide, so whatever isHistory holds when a sort runs decides
 * the key for every card in that sort.
 */
package com.oblavia.schoolparent.modelClass;

import app.session.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewIDCard implements Comparable<NewIDCard> {
    private String Id, UserID, PartnerID, SchoolID;
    private String ParentID, ParentName, StudentID, StudentName, StudentNo;
    private String Code;
    /**
     * Status and KeyCode are plain ints with no range checks and default to 0 until set.
     */
    private int KeyCode, Status;
    private String OldRFID, NewRFID, RequestOn, CreatedBy, CreatedOn, FromDate, RespondedOn, RespondedBy, Note,
            ToDate, FcmToken, ClientID, ClientName;

    private String PartnerName, SchoolName, RespondedByName;
    private String StatusNote;

    /**
     * Shared by all instances and fixed to Locale.US so digits and the literal T parse the same
     * under any device locale. No time zone is set, so parsed times use the device's default zone,
     * and each string must begin with this pattern or parsing fails.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /**
     * Switches compareTo between RequestOn when true and RespondedOn when false, for every card at
     * once. Set it before starting a sort and leave it unchanged until the sort ends, since a
     * change mid-sort mixes keys.
     */
    public static boolean isHistory = false;

    // Newest first, by request date in history mode, otherwise by response date
    @Override
    public int compareTo(NewIDCard idCard) {
        // d1 comes from the other card and d2 from this one; that swap is what reverses the
        // natural order.
        Date d1 = null, d2 = null;
        // A null or malformed date throws here and is only logged; each date is parsed on its own,
        // so one failing leaves the other parsed.
        try {
            d1 = dateFormat.parse(isHistory? idCard.getRequestOn(): idCard.getRespondedOn());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            d2 = dateFormat.parse(isHistory? getRequestOn():getRespondedOn());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cards with an unparsable date sort after all dated cards and equal to each other, which
        // keeps the order consistent.
        if (d1 != null && d2 != null) {
            // Example: if this card's date is later than the other's, d1 is earlier than d2, the
            // result is negative, and this card sorts ahead.
            return d1.compareTo(d2);
        } else {
            // Traced: this card undated and the other dated gives 1 - 0 = 1; the reverse gives 0 -
            // 1 = -1; both undated gives 1 - 1 = 0.
            return (d2 == null ? 1 : 0) - (d1 == null ? 1 : 0);
        }

    }

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getCode() {
        return Code;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getId() {
        return Id;
    }

    public int getKeyCode() {
        return KeyCode;
    }

    public String getNewRFID() {
        return NewRFID;
    }

    public String getNote() {
        return Note;
    }

    public String getOldRFID() {
        return OldRFID;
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

    public String getRequestOn() {
        return RequestOn;
    }

    public String getRespondedBy() {
        return RespondedBy;
    }

    public String getRespondedByName() {
        return RespondedByName;
    }

    public String getRespondedOn() {
        return RespondedOn;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Only StatusNote goes through AppUtils.nullToEmpty; every other string getter here returns
     * its field as is, null included.
     */
    public String getStatusNote() {
        return AppUtils.nullToEmpty(StatusNote);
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

    public String getToDate() {
        return ToDate;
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

    public void setCode(String code) {
        Code = code;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setKeyCode(int keyCode) {
        KeyCode = keyCode;
    }

    public void setNewRFID(String newRFID) {
        NewRFID = newRFID;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOldRFID(String oldRFID) {
        OldRFID = oldRFID;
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

    public void setRequestOn(String requestOn) {
        RequestOn = requestOn;
    }

    public void setRespondedBy(String respondedBy) {
        RespondedBy = respondedBy;
    }

    public void setRespondedByName(String respondedByName) {
        RespondedByName = respondedByName;
    }

    public void setRespondedOn(String respondedOn) {
        RespondedOn = respondedOn;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusNote(String statusNote) {
        StatusNote = statusNote;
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

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
