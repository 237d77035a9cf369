/*
 * Carries one invoice for a student: school, client, student and parent identifiers, invoice, due,
 * start and end dates kept as strings, an integer amount and status, and payment details.
 * Instances move between Android components through Parcelable, where writeToParcel and the Parcel
 * constructor must agree on field order, and they sort by invoice date through compareTo. Date
 * comparison and some null handling are delegated to AppUtils helpers.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.session.AppUtils;

public class Invoices implements Parcelable , Comparable<Invoices>{
    public String SchoolID, ClientID, SchoolName;
    public String StudentID, StudentName,StudentNo;
    public String InvoiceOn, DueOn, StartOn, EndOn, Description, InvoiceNo;
    /**
     * The amount is an int, so it cannot hold a fractional part.
     */
    public int InvoiceAmt;
    public String ParentID;
    public int InvoiceStatus, Days;
    /**
     * Unlike the public fields, these three are reachable only through accessors, and those
     * accessors are where Note and PaymentRef get their helper handling on read.
     */
    private String Note, PaymentRef;
    private int PaymentMethod;

    public String getStudentNo() {
        // Returns an empty string for null or empty input, so callers can display or concatenate
        // the value without a null check.
        if(StudentNo==null || TextUtils.isEmpty(StudentNo)) return "";
        return StudentNo;
    }

    /**
     * The only constructor. It reads fields in the order writeToParcel wrote them, which is not
     * the declaration order: PaymentMethod, PaymentRef and Note come last in that sequence, so any
     * change must be made identically in both methods.
     */
    public Invoices(Parcel in) {
        SchoolID = in.readString();
        ClientID = in.readString();
        SchoolName = in.readString();
        StudentID = in.readString();
        StudentName = in.readString();
        StudentNo = in.readString();
        InvoiceOn = in.readString();
        DueOn = in.readString();
        StartOn = in.readString();
        EndOn = in.readString();
        Description = in.readString();
        InvoiceNo = in.readString();
        InvoiceAmt = in.readInt();
        ParentID = in.readString();
        InvoiceStatus = in.readInt();
        Days = in.readInt();
        PaymentMethod = in.readInt();
        PaymentRef = in.readString();
        Note = in.readString();
    }

    /**
     * Framework entry point for rebuilding invoices, and arrays of them, from a parcel; it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<Invoices> CREATOR = new Creator<Invoices>() {
        @Override
        public Invoices createFromParcel(Parcel in) {
            return new Invoices(in);
        }

        @Override
        public Invoices[] newArray(int size) {
            return new Invoices[size];
        }
    };

    @Override
    public int compareTo(Invoices invoices) {
        return AppUtils.compareDates(InvoiceOn, invoices.getInvoiceOn(), "yyyy-MM-dd'T'HH:mm:ss");
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public String getClientID() {
        return ClientID;
    }

    public int getDays() {
        return Days;
    }

    public String getDescription() {
        return Description;
    }

    public String getDueOn() {
        return DueOn;
    }

    public String getEndOn() {
        return EndOn;
    }

    public int getInvoiceAmt() {
        return InvoiceAmt;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public String getInvoiceOn() {
        return InvoiceOn;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    /**
     * Routed through AppUtils.nullToEmpty, unlike the plain getters, so callers receive that
     * helper's result in place of the raw field.
     */
    public String getNote() {
        return AppUtils.nullToEmpty(Note);
    }

    public String getParentID() {
        return ParentID;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    /**
     * Passes null as the fallback to AppUtils.nonEmptyOrNull, so callers should be prepared for a
     * null payment reference.
     */
    public String getPaymentRef() {
        return AppUtils.nonEmptyOrNull(PaymentRef, null);
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getStartOn() {
        return StartOn;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDays(int days) {
        Days = days;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDueOn(String dueOn) {
        DueOn = dueOn;
    }

    public void setEndOn(String endOn) {
        EndOn = endOn;
    }

    public void setInvoiceAmt(int invoiceAmt) {
        InvoiceAmt = invoiceAmt;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public void setInvoiceOn(String invoiceOn) {
        InvoiceOn = invoiceOn;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public void setPaymentRef(String paymentRef) {
        PaymentRef = paymentRef;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setStartOn(String startOn) {
        StartOn = startOn;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.StudentNo = studentNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SchoolID);
        dest.writeString(ClientID);
        dest.writeString(SchoolName);
        dest.writeString(StudentID);
        dest.writeString(StudentName);
        dest.writeString(StudentNo);
        dest.writeString(InvoiceOn);
        dest.writeString(DueOn);
        dest.writeString(StartOn);
        dest.writeString(EndOn);
        dest.writeString(Description);
        dest.writeString(InvoiceNo);
        dest.writeInt(InvoiceAmt);
        dest.writeString(ParentID);
        dest.writeInt(InvoiceStatus);
        dest.writeInt(Days);
        dest.writeInt(PaymentMethod);
        dest.writeString(PaymentRef);
        dest.writeString(Note);
    }
}
