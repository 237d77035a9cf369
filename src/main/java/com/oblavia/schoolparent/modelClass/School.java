/*
 * Holds a school's ID, client ID and name, and parcels them between Android components in the
 * order SchoolID, ClientID, Name.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import app.session.AppUtils;
import com.google.gson.annotations.SerializedName;

public class School implements Parcelable {

    @SerializedName("SchoolID")
    private String SchoolID;
    private String ClientID;
    @SerializedName("Name")
    public String Name;

    public School() {

    }

    /**
     * Private, so only CREATOR builds a School from a Parcel, and the reads must follow
     * writeToParcel's order.
     */
    private School(Parcel in) {
        SchoolID = in.readString();
        ClientID = in.readString();
        Name = in.readString();
    }

    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel in) {
            return new School(in);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };

    /**
     * Getters pass their fields through AppUtils.nullToEmpty, while writeToParcel writes the raw
     * fields, so a null stays null across a parcel round trip and only the getter output changes.
     */
    public String getName() {
        return AppUtils.nullToEmpty(Name);
    }

    public void setName(String name) {
        Name = name;
    }

    public String getClientID() {
        return AppUtils.nullToEmpty(ClientID);
    }

    public String getSchoolID() {
        return AppUtils.nullToEmpty(SchoolID);
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SchoolID);
        dest.writeString(ClientID);
        dest.writeString(Name);
    }
}
