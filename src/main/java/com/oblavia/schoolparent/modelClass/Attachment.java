/*
 * Holds one attachment as three strings that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. The Parcel constructor and writeToParcel handle the same
 * three fields, AttachmentData, ContentType and ImageString, in the same order, so a change to one
 * must be mirrored in the other.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attachment implements Parcelable {

    @SerializedName ( "AttachmentData" )
    private String AttachmentData;
    @SerializedName ( "ContentType" )
    private String ContentType;
    @SerializedName ( "ImageString" )
    private String ImageString;

    /**
     * Reads must keep the order writeToParcel writes: data, content type, then image string. A
     * mismatch would shift each value into the wrong field.
     */
    public Attachment(Parcel parcel) {
        AttachmentData = parcel.readString();
        ContentType = parcel.readString();
        ImageString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an Attachment from a Parcel, and newArray to size
     * typed arrays. Both hand the work to the Parcel constructor or plain array creation.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel parcel) {
            return new Attachment(parcel);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public String getAttachmentData() {
        return AttachmentData;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getImageString() {
        return ImageString;
    }

    public void setAttachmentData(String attachmentData) {
        AttachmentData = attachmentData;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setImageString(String imageString) {
        ImageString = imageString;
    }

    /**
     * Writes the three strings in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AttachmentData);
        parcel.writeString(ContentType);
        parcel.writeString(ImageString);
    }
}
