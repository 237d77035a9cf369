package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import c.d.c.d0.b_2;
import core.app.common.utils.AppUtils;

/**
 * Driver contact details, passable as a Parcelable. The fields are public as well as exposed
 * through getters.
 */
public class Driver implements Parcelable {

    @b_2 ( "DriverID" )
    public String DriverID;
    @b_2 ( "Name" )
    public String Name;
    @b_2 ( "MobileNo" )
    public String MobileNo;
    @b_2 ( "EmailID" )
    public String EmailID;

    /**
     * Reads the four strings in writeToParcel order: DriverID, Name, MobileNo, EmailID.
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
        // Only Name goes through AppUtils.safeString; the other getters return the raw field,
        // which may be null.
        return AppUtils.safeString(Name);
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
