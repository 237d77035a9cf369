/*
 * Vehicle and driver details parsed by Gson and made Parcelable. All six string fields are written
 * and read in one fixed order, so each of them survives a parcel round trip. The only constructor
 * reads a Parcel, so apart from CREATOR, instances come from Gson.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Vehicle implements Parcelable {

    @SerializedName("Name")
    private String Name;

    @SerializedName("VehicleNo")
    private String VehicleNo;

    /**
     * IMEINo is read from the JSON key IMEINo, spelled differently from the ImeiNo key that
     * TrackingDetail uses.
     */
    @SerializedName("IMEINo")
    private String IMEINo;

    @SerializedName("VehicleID")
    private String VehicleID;

    @SerializedName("DriverName")
    private String DriverName;

    @SerializedName("DriverContactNo")
    private String DriverContactNo;

    /**
     * Reads Name, VehicleNo, IMEINo, VehicleID, DriverName and DriverContactNo in the order
     * writeToParcel writes them; since all six are strings, reordering one side would swap values
     * between fields without raising any error.
     */
    public Vehicle(Parcel in) {
        Name = in.readString();
        VehicleNo = in.readString();
        IMEINo = in.readString();
        VehicleID = in.readString();
        DriverName = in.readString();
        DriverContactNo = in.readString();
    }

    public String getDriverContactNo() {
        return DriverContactNo;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public String getName() {
        return Name;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setDriverContactNo(String DriverContactNo) {
        this.DriverContactNo = DriverContactNo;
    }

    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setVehicleID(String VehicleID) {
        this.VehicleID = VehicleID;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Name);
        parcel.writeString(VehicleNo);
        parcel.writeString(IMEINo);
        parcel.writeString(VehicleID);
        parcel.writeString(DriverName);
        parcel.writeString(DriverContactNo);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a Vehicle from a parcel, and
     * newArray only allocates an array whose slots start as null.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
