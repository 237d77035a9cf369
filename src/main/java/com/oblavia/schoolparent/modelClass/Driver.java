/*
 * Holds a driver's ID, name, mobile number and email from JSON, and can be passed as a Parcelable.
 * The four fields are public, so code may bypass the setters. The Parcel constructor and
 * writeToParcel keep the same four-string order.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.session.AppUtils;

public class Driver implements Parcelable {

    /**
     * Public fields with explicit JSON keys. Gson and any caller can set them directly.
     */
    @SerializedName ( "DriverID" )
    public String DriverID;
    @SerializedName ( "Name" )
    public String Name;
    @SerializedName ( "MobileNo" )
    public String MobileNo;
    @SerializedName ( "EmailID" )
    public String EmailID;

    /**
     * Reads DriverID, Name, MobileNo and EmailID in the order writeToParcel writes them.
     */
    public Driver(Parcel parcel) {
        DriverID = parcel.readString();
        Name = parcel.readString();
        MobileNo = parcel.readString();
        EmailID = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(DriverID);
        parcel.writeString(Name);
        parcel.writeString(MobileNo);
        parcel.writeString(EmailID);
    }

    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel parcel) {
            return new Driver(parcel);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };

    public String getDriverID() {
        return DriverID;
    }

    public String getName() {
        // Only Name goes through AppUtils.nullToEmpty; the other getters return the raw field,
        // which may be null.
        return AppUtils.nullToEmpty(Name);
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }
}
