/*
 * Holds a school class's ID, name, client ID and school ID and carries them through a Parcel, as
 * it does when nested inside Student. The four strings are written and read in one fixed order.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentClass implements Parcelable {

    public static final Creator<StudentClass> CREATOR = new Creator<StudentClass>() {
        @Override
        public StudentClass createFromParcel(Parcel in) {
            return new StudentClass(in);
        }

        @Override
        public StudentClass[] newArray(int size) {
            return new StudentClass[size];
        }
    };
    private String ClassID;
    private String Name;
    private String ClientID;
    private String SchoolID;

    /**
     * This constructor is private, so a StudentClass comes out of a Parcel only through CREATOR.
     * Its read order must match writeToParcel.
     */
    private StudentClass(Parcel in) {
        ClassID = in.readString();
        Name = in.readString();
        ClientID = in.readString();
        SchoolID = in.readString();
    }

    public StudentClass() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClassID);
        dest.writeString(Name);
        dest.writeString(ClientID);
        dest.writeString(SchoolID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getName() {
        return Name;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    /**
     * Returns Name as it is, so toString returns null when no name is set.
     */
    @Override
    public String toString() {
        return Name;
    }
}
