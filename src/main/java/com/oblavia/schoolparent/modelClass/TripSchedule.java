/*
 * Describes a scheduled trip: its vehicle, its list of stoppages, a trip type and student counts,
 * all parsed by Gson from the annotated JSON keys. It is Parcelable so that TripModel can nest it,
 * but only the four counters and two strings go into the parcel. The vehicle and the stoppage list
 * are neither written nor read, so an instance rebuilt from a parcel has both as null.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripSchedule implements Parcelable {

    @SerializedName("Vehicle")
    private Vehicle vehicle;

    @SerializedName("TripStoppages")
    private List<TripStoppages> tripStoppagesList;

    @SerializedName("TripType")
    private int TripType;

    /**
     * OnBoarded, TotalStudent and OnLeave are counts stored as received; nothing here ties them
     * together, so for example OnBoarded plus OnLeave is never checked against TotalStudent.
     */
    @SerializedName("OnBoarded")
    private int OnBoarded;

    @SerializedName("TotalStudent")
    private int TotalStudent;

    @SerializedName("OnLeave")
    private int OnLeave;

    @SerializedName("Name")
    private String Name;

    @SerializedName("TripScheduleID")
    private String TripScheduleID;

    /**
     * Reads the four ints, then Name and TripScheduleID, in the order writeToParcel uses; adding a
     * field to one method without the other shifts every read after it.
     */
    public TripSchedule(Parcel in) {
        TripType = in.readInt();
        OnBoarded = in.readInt();
        TotalStudent = in.readInt();
        OnLeave = in.readInt();
        Name = in.readString();
        TripScheduleID = in.readString();
    }

    public String getName() {
        return Name;
    }

    public int getOnBoarded() {
        return OnBoarded;
    }

    public int getOnLeave() {
        return OnLeave;
    }

    public int getTotalStudent() {
        return TotalStudent;
    }

    public String getTripScheduleID() {
        return TripScheduleID;
    }

    /**
     * Returns the list that Gson built rather than a copy, so changes made through it show up in
     * this object, and it is null when the JSON had no TripStoppages.
     */
    public List<TripStoppages> getTripStoppagesList() {
        return tripStoppagesList;
    }

    public int getTripType() {
        return TripType;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOnBoarded(int OnBoarded) {
        this.OnBoarded = OnBoarded;
    }

    public void setOnLeave(int OnLeave) {
        this.OnLeave = OnLeave;
    }

    public void setTotalStudent(int TotalStudent) {
        this.TotalStudent = TotalStudent;
    }

    public void setTripScheduleID(String TripScheduleID) {
        this.TripScheduleID = TripScheduleID;
    }

    public void setTripStoppagesList(List<TripStoppages> tripStoppagesList) {
        this.tripStoppagesList = tripStoppagesList;
    }

    public void setTripType(int TripType) {
        this.TripType = TripType;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(TripType);
        parcel.writeInt(OnBoarded);
        parcel.writeInt(TotalStudent);
        parcel.writeInt(OnLeave);
        parcel.writeString(Name);
        parcel.writeString(TripScheduleID);
    }

    public static final Creator<TripSchedule> CREATOR = new Creator<TripSchedule>() {
        @Override
        public TripSchedule createFromParcel(Parcel in) {
            return new TripSchedule(in);
        }

        @Override
        public TripSchedule[] newArray(int size) {
            return new TripSchedule[size];
        }
    };
}
