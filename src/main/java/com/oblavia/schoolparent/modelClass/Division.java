/*
 * Represents one division with ID, name, client ID and school ID, and can be passed between
 * components as a Parcelable. Only the first three strings travel through a Parcel. toString
 * returns the name, so anything that prints the object shows that name.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

public class Division implements Parcelable {

    private String DivisionID;
    private String Name;
    private String ClientID;

    private String SchoolID;

    /**
     * Reads DivisionID, Name and ClientID in the order writeToParcel writes them.
     */
    public Division(Parcel parcel) {
        DivisionID = parcel.readString();
        Name = parcel.readString();
        ClientID = parcel.readString();
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public String getName() {
        return Name;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public Division() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(DivisionID);
        parcel.writeString(Name);
        parcel.writeString(ClientID);
    }


    public static final Creator<Division> CREATOR = new Creator<Division>() {
        @Override
        public Division createFromParcel(Parcel parcel) {
            return new Division(parcel);
        }

        @Override
        public Division[] newArray(int size) {
            return new Division[size];
        }
    };

    /**
     * Returns Name as is, so an unnamed division prints as "null" in string concatenation.
     */
    @Override
    public String toString() {
        return Name;
    }
}
