/*
 * Holds one tracking record for a trip and lets it move between Android components as a
 * Parcelable, with Gson filling it from the JSON keys in the SerializedName annotations.
 * writeToParcel and the Parcel constructor must handle the same seven values in the same order:
 * the trip id as a string, four strings, then latitude and longitude. The parcel writer gets the
 * id through getTripId, so a missing id travels as the nil UUID rather than as null.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import app.session.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class TrackingDetail implements Parcelable {
    /**
     * Gson turns the JSON string under TripID into a UUID; the field stays null when the key is
     * absent.
     */
    @SerializedName("TripID")
    private UUID TripId;

    /**
     * Both null and the nil UUID come back as a freshly parsed nil UUID, so callers never get
     * null; any other id is returned unchanged.
     */
    public UUID getTripId() {
        if (TripId == null || TripId.equals(UUID.fromString("00000000-0000-0000-0000-000000000000"))) {
            return UUID.fromString("00000000-0000-0000-0000-000000000000");
        }
        return TripId;
    }

    @SerializedName("ImeiNo")
    private String ImeiNo;

    @SerializedName("Message")
    private String Message;

    @SerializedName("TripOn")
    private String TripOn;

    @SerializedName("StudentID")
    private String StudentID;

    /**
     * Lat and Lng are public with no SerializedName and no range check, and they read as 0.0 until
     * something sets them.
     */
    public double Lat;

    public double Lng;

    public TrackingDetail(){

    }

    public TrackingDetail(Parcel in){
        // Reads in the exact order writeToParcel writes; UUID.fromString would throw on a null or
        // malformed string, which the writer avoids by always writing a UUID's text form.
        TripId = UUID.fromString(in.readString());
        ImeiNo = in.readString();
        Message = in.readString();
        TripOn = in.readString();
        StudentID = in.readString();
        Lat = in.readDouble();
        Lng= in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImeiNo() {
        // Unlike the other getters, this one passes the stored value through AppUtils.nullToEmpty rather than
        // returning it as is.
        return AppUtils.nullToEmpty(ImeiNo);
    }

    public double getLat() {
        return Lat;
    }

    public double getLng() {
        return Lng;
    }

    public String getMessage() {
        return Message;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getTripOn() {
        return TripOn;
    }

    public void setImeiNo(String ImeiNo) {
        this.ImeiNo = ImeiNo;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public void setTripId(UUID TripId) {
        this.TripId = TripId;
    }

    public void setTripOn(String TripOn) {
        this.TripOn = TripOn;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A missing id is written as the all-zero UUID that getTripId gives for it, so the reader
        // always gets a valid UUID string.
        parcel.writeString(getTripId().toString());
        parcel.writeString(ImeiNo);
        parcel.writeString(Message);
        parcel.writeString(TripOn);
        parcel.writeString(StudentID);
        parcel.writeDouble(Lat);
        parcel.writeDouble(Lng);
    }

    public static final Creator<TrackingDetail> CREATOR = new Creator<TrackingDetail>() {
        @Override
        public TrackingDetail createFromParcel(Parcel parcel) {
            return new TrackingDetail(parcel);
        }

        @Override
        public TrackingDetail[] newArray(int i) {
            return new TrackingDetail[i];
        }
    };
}
