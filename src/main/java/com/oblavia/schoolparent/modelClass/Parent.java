/*
 * Holds a parent's identity and contact details, filled from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair: one
 * writes six strings and then the Title int, the other reads them back in that same order. CREATOR
 * is how Android reaches that constructor when unparcelling.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Parent implements Parcelable {

    /**
     * No-arg constructor for building a Parent directly; Gson also uses it when one is present.
     */
    public Parent() {

    }

    /**
     * Reads must mirror writeToParcel exactly; a new field needs its read and write at the same
     * position, or every later value shifts into the wrong field.
     */
    public Parent(Parcel in) {
        ParentID = in.readString();
        DisplayName = in.readString();
        ContactNo1 = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        EmailID = in.readString();
        Title = in.readInt();
    }

    public static final Creator<Parent> CREATOR = new Creator<Parent>() {
        @Override
        public Parent createFromParcel(Parcel in) {
            return new Parent(in);
        }

        @Override
        public Parent[] newArray(int size) {
            return new Parent[size];
        }
    };

    public int getTitle() {
        return Title;
    }

    public void setTitle(int title) {
        Title = title;
    }

    /**
     * An int, so a Title missing from the JSON becomes 0.
     */
    @SerializedName("Title")
    private int Title;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    @SerializedName("ParentID")
    private String ParentID;

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    @SerializedName("DisplayName")
    private String DisplayName;

    public String getContactNo1() {
        return ContactNo1;
    }

    public void setContactNo1(String contactNo1) {
        ContactNo1 = contactNo1;
    }

    @SerializedName("ContactNo1")
    private String ContactNo1;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    @SerializedName("FirstName")
    private String FirstName;

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    @SerializedName("LastName")
    private String LastName;

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    @SerializedName("EmailID")
    private String EmailID;

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, and Title follows as an int after the
        // six strings.
        dest.writeString( ParentID);
        dest.writeString( DisplayName);
        dest.writeString( ContactNo1);
        dest.writeString( FirstName);
        dest.writeString( LastName);
        dest.writeString( EmailID);
        dest.writeInt( Title);
    }
}
