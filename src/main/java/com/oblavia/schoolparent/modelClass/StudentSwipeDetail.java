/*
 * Sets a swipe's allocated point of interest, with its ID, name and coordinates and the expected
 * time, against the actual point, coordinates and time, and adds the vehicle and trip names.
 * Values come only from Gson or from a Parcel, because the class has no setters. It also travels
 * nested inside StudentSwipeReport and StudentTripScheduleDetail, whose Parcel code rebuilds it
 * through CREATOR.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentSwipeDetail implements Parcelable {

    public static final Creator<StudentSwipeDetail> CREATOR = new Creator<StudentSwipeDetail>() {
        @Override
        public StudentSwipeDetail createFromParcel(Parcel in) {
            return new StudentSwipeDetail(in);
        }

        @Override
        public StudentSwipeDetail[] newArray(int size) {
            return new StudentSwipeDetail[size];
        }
    };
    @SerializedName("AllocatedPoiID")
    private String AllocatedPoiID;
    @SerializedName("ActualPoiID")
    private String ActualPoiID;
    /**
     * Both times are plain strings and are never parsed here.
     */
    @SerializedName("ExpectedTime")
    private String ExpectedTime;
    @SerializedName("ActualTime")
    private String ActualTime;
    @SerializedName("AllocatedPoiName")
    private String AllocatedPoiName;
    @SerializedName("ActualPoiName")
    private String ActualPoiName;
    /**
     * The four coordinates are doubles, so a missing key leaves 0.0 rather than null, and that
     * cannot be told apart from a real zero.
     */
    @SerializedName("AllocatedLat")
    private double AllocatedLat;
    @SerializedName("AllocatedLng")
    private double AllocatedLng;
    @SerializedName("ActualPoiLat")
    private double ActualPoiLat;
    @SerializedName("ActualPoiLng")
    private double ActualPoiLng;
    @SerializedName("VehicleName")
    private String VehicleName;
    @SerializedName("TripName")
    private String TripName;

    /**
     * This is the only constructor. It reads six strings, then four doubles, then two strings, the
     * same order writeToParcel writes them, so a change to one must be mirrored in the other.
     */
    public StudentSwipeDetail(Parcel in) {
        AllocatedPoiID = in.readString();
        ActualPoiID = in.readString();
        ExpectedTime = in.readString();
        ActualTime = in.readString();
        AllocatedPoiName = in.readString();
        ActualPoiName = in.readString();
        AllocatedLat = in.readDouble();
        AllocatedLng = in.readDouble();
        ActualPoiLat = in.readDouble();
        ActualPoiLng = in.readDouble();
        VehicleName = in.readString();
        TripName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AllocatedPoiID);
        dest.writeString(ActualPoiID);
        dest.writeString(ExpectedTime);
        dest.writeString(ActualTime);
        dest.writeString(AllocatedPoiName);
        dest.writeString(ActualPoiName);
        dest.writeDouble(AllocatedLat);
        dest.writeDouble(AllocatedLng);
        dest.writeDouble(ActualPoiLat);
        dest.writeDouble(ActualPoiLng);
        dest.writeString(VehicleName);
        dest.writeString(TripName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActualPoiID() {
        return ActualPoiID;
    }

    public double getActualPoiLat() {
        return ActualPoiLat;
    }

    public double getActualPoiLng() {
        return ActualPoiLng;
    }

    public String getActualPoiName() {
        return ActualPoiName;
    }

    public String getActualTime() {
        return ActualTime;
    }

    public double getAllocatedLat() {
        return AllocatedLat;
    }

    public double getAllocatedLng() {
        return AllocatedLng;
    }

    public String getAllocatedPoiID() {
        return AllocatedPoiID;
    }

    public String getAllocatedPoiName() {
        return AllocatedPoiName;
    }

    public String getExpectedTime() {
        return ExpectedTime;
    }

    public String getTripName() {
        return TripName;
    }

    public String getVehicleName() {
        return VehicleName;
    }
}
