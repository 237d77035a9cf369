/*
 * Holds one trip received through Gson and lets it move between Android components as a
 * Parcelable, with its TripSchedule nested in the same parcel. The only constructor is private and
 * reads a Parcel, so outside this class instances come from CREATOR or from Gson. The fields have
 * getters but no setters.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripModel implements Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, with TripStatus last; reading the
     * schedule with TripSchedule's class loader lets the parcel find that class's CREATOR.
     */
    private TripModel(Parcel in) {
        TripID = in.readString();
        TripOn = in.readString();
        tripSchedule = in.readParcelable(TripSchedule.class.getClassLoader());
        ExpectedStartOn = in.readString();
        ExpectedEndOn = in.readString();
        TripStatus = in.readInt();
    }

    public String getExpectedEndOn() {
        return ExpectedEndOn;
    }

    public String getExpectedStartOn() {
        return ExpectedStartOn;
    }

    public String getTripID() {
        return TripID;
    }

    public String getTripOn() {
        return TripOn;
    }

    public TripSchedule getTripSchedule() {
        return tripSchedule;
    }

    public int getTripStatus() {
        return TripStatus;
    }

    @SerializedName("TripID")
    private String TripID;

    @SerializedName("TripOn")
    private String TripOn;

    @SerializedName("TripStatus")
    private int TripStatus;

    @SerializedName("TripSchedule")
    private TripSchedule tripSchedule;

    @SerializedName("ExpectedStartOn")
    private String ExpectedStartOn;

    @SerializedName("ExpectedEndOn")
    private String ExpectedEndOn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(TripID);
        parcel.writeString(TripOn);
        // writeParcelable also records the schedule's class name, and a null schedule is written
        // and later read back as null.
        parcel.writeParcelable(tripSchedule, i);
        parcel.writeString(ExpectedStartOn);
        parcel.writeString(ExpectedEndOn);
        // TripStatus goes last even though it is declared earlier, and the constructor reads it
        // last to match; moving it in one method alone would shift the values that are read.
        parcel.writeInt(TripStatus);
    }

    public static final Creator<TripModel> CREATOR = new Creator<TripModel>() {
        @Override
        public TripModel createFromParcel(Parcel in) {
            return new TripModel(in);
        }

        @Override
        public TripModel[] newArray(int size) {
            return new TripModel[size];
        }
    };
}
