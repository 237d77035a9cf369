/*
 * Holds one student's record as Gson reads it from JSON, with the school, class, division, parent
 * and profile picture as nested objects, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the same fields in the same order, so a field
 * added to one must be added to the other at the same position. The picture bitmap is cached on
 * the object: getBitmap decodes it from the attachment's data the first time it is needed, and
 * setAttachment replaces it. Students sort by first name through compareTo.
 */
package com.oblavia.schoolparent.modelClass;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.session.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Student implements Parcelable, Comparable<Student> {

    /**
     * Parcel uses CREATOR to rebuild Students, and it only hands off to the Parcel constructor.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
    @SerializedName("Division")
    private Division division;
    @SerializedName("ClientID")
    private String ClientID;
    @SerializedName("StudentID")
    private String StudentID;
    @SerializedName("StudentNo")
    private String StudentNo;
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("School")
    private School school;
    @SerializedName("Class")
    private StudentClass studentClass;
    @SerializedName("Parent")
    private Parent parent;
    @SerializedName("Gender")
    private int Gender;

    private List<TransportationAlert> transportationAlertList;

    @SerializedName("profilepictureattachment")
    private ProfilePicturAttachment profilepictureattachment;


    /**
     * Cached picture, filled by getBitmap, setAttachment or setBitmap, and carried through the
     * Parcel too.
     */
    private Bitmap bitmap;

    /**
     * Reads fields in the exact order writeToParcel wrote them, and reading one out of step shifts
     * every later value. transportationAlertList and profilepictureattachment are not read, so
     * they stay null.
     */
    public Student(Parcel in) {
        StudentID = in.readString();
        ClientID = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        FullName = in.readString();
        Gender = in.readInt();
        StudentNo = in.readString();

        school = in.readParcelable(School.class.getClassLoader());
        parent = in.readParcelable(Parent.class.getClassLoader());
        attachment = in.readParcelable(Attachment.class.getClassLoader());
        studentClass = in.readParcelable(StudentClass.class.getClassLoader());
        division = in.readParcelable(Division.class.getClassLoader());
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        DateOfBirth = in.readString();
        Address = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();

        DropOffAddress = in.readString();
        DropOffAddressLat = in.readDouble();
        DropOffAddressLng = in.readDouble();
    }

    public Student() {
    }

    /**
     * Builds a minimal student with only an ID and a first name. StudentNo is set to "" and every
     * other field keeps its default of null, 0 or 0.0.
     */
    public Student(String studentID, String firstName) {
        this.StudentID = studentID;
        this.FirstName = firstName;
        this.StudentNo = "";
    }

    /**
     * The key "ProfilePictureAttachment" differs from "profilepictureattachment" only in case, and
     * Gson matches keys exactly, so each of the two fields fills from its own key.
     */
    @SerializedName("ProfilePictureAttachment")
    private Attachment attachment;

    @SerializedName("DateOfBirth")
    private String DateOfBirth;
    @SerializedName("Address")
    private String Address;
    /**
     * Gson fills Latitude and Longitude from the AddressLatitude and AddressLongitude keys, and
     * they stay 0.0 when those keys are absent.
     */
    @SerializedName("AddressLatitude")
    private double Latitude;
    @SerializedName("AddressLongitude")
    private double Longitude;

    @SerializedName("DropOffAddress")
    private String DropOffAddress;
    @SerializedName("DropOffAddressLat")
    private double DropOffAddressLat;
    @SerializedName("DropOffAddressLng")
    private double DropOffAddressLng;

    /**
     * Always puts a space before the number, so "A12" gives " A12", and a null or empty number
     * gives " " alone, never an empty string.
     */
    public String getStudentNo() {
        return " " + (StudentNo == null || TextUtils.isEmpty(StudentNo) ? "" : StudentNo);
    }

    @Override
    public int compareTo(Student student) {
        // A null FirstName sorts as an empty one, so such students come first.
        try {
            return AppUtils.nullToEmpty(this.FirstName).compareTo(AppUtils.nullToEmpty(student.FirstName));
        } catch (Exception e) {
            // Any exception ends up here and the two students compare as equal, such as the null
            // pointer exception thrown when student is null.
            return 0;
        }
    }

    /**
     * This order is the wire format that the Parcel constructor reads back, and the flags value i
     * is passed on to each nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcelable, int i) {
        parcelable.writeString(StudentID);
        parcelable.writeString(ClientID);
        parcelable.writeString(FirstName);
        parcelable.writeString(LastName);
        parcelable.writeString(FullName);
        parcelable.writeInt(this.Gender);
        parcelable.writeString(this.StudentNo);

        parcelable.writeParcelable(this.school, i);
        parcelable.writeParcelable(this.parent, i);
        parcelable.writeParcelable(this.attachment, i);
        parcelable.writeParcelable(this.studentClass, i);
        parcelable.writeParcelable(this.division, i);
        parcelable.writeParcelable(this.bitmap, i);

        parcelable.writeString(this.DateOfBirth);
        parcelable.writeString(this.Address);
        parcelable.writeDouble(this.Latitude);
        parcelable.writeDouble(this.Longitude);

        parcelable.writeString(this.DropOffAddress);
        parcelable.writeDouble(this.DropOffAddressLat);
        parcelable.writeDouble(this.DropOffAddressLng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return Address;
    }

    public Attachment getAttachment ( ) {
        return attachment;
    }
    /**
     * Decodes once and keeps the result, so later calls return the cached bitmap. With no
     * attachment it returns whatever setBitmap or the Parcel left, which may be null. If the
     * decode returns null, the next call decodes again.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && attachment != null) {
            bitmap = AppUtils.decodeBase64Bitmap(attachment.getAttachmentData());
        }
        return bitmap;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public Division getDivision() {
        return division;
    }

    public String getDropOffAddress() {
        return DropOffAddress;
    }

    public double getDropOffAddressLat() {
        return DropOffAddressLat;
    }

    public double getDropOffAddressLng() {
        return DropOffAddressLng;
    }

    /**
     * The first name, last name and ID getters pass their fields through AppUtils.nullToEmpty,
     * while getFullName returns its field as it is.
     */
    public String getFirstName() {
        return AppUtils.nullToEmpty(FirstName);
    }

    public String getFullName() {
        return FullName;
    }

    public int getGender() {
        return Gender;
    }

    public String getLastName() {
        return AppUtils.nullToEmpty(LastName);
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public Parent getParent() {
        return parent;
    }

    public ProfilePicturAttachment getProfilePicturAttachment ( ) {
        return profilepictureattachment;
    }

    /**
     * Never returns null. When no school is set, each call makes a new School and does not store
     * it, so changes made to it are lost and two calls return different objects.
     */
    public School getSchool() {
        return school == null ? new School() : school;
    }

    public StudentClass getStudentClass() {
        return studentClass;
    }

    public String getStudentID() {
        return AppUtils.nullToEmpty(StudentID);
    }

    public List< TransportationAlert > getTransportationAlertList ( ) {
        return transportationAlertList;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAttachment (Attachment attachment) {
        this.attachment = attachment;
        // Setting a new attachment rebuilds the bitmap at once, and a null attachment clears it.
        this.bitmap = attachment!=null ? AppUtils.decodeBase64Bitmap(attachment.getAttachmentData()) : null;
    }

    /**
     * Sets the bitmap directly and leaves attachment alone, and a later setAttachment call
     * overwrites it.
     */
    public void setBitmap (Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public void setDropOffAddress(String dropOffAddress) {
        DropOffAddress = dropOffAddress;
    }

    public void setDropOffAddressLat(double dropOffAddressLat) {
        DropOffAddressLat = dropOffAddressLat;
    }

    public void setDropOffAddressLng(double dropOffAddressLng) {
        DropOffAddressLng = dropOffAddressLng;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public void setProfilePicturAttachment ( ProfilePicturAttachment profilepictureattachment){
        this.profilepictureattachment = profilepictureattachment;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public void setStudentClass(StudentClass studentClass) {
        this.studentClass = studentClass;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public void setTransportationAlertList ( List< TransportationAlert > transportationAlertList ) {
        this.transportationAlertList = transportationAlertList;
    }

    @Override
    public String toString() {
        // Only LastName goes through nullToEmpty here; FirstName is joined as it stands, so a null first
        // name shows as the text "null".
        return AppUtils.toTitleCase(FirstName + " " + AppUtils.nullToEmpty(LastName));
    }

}
