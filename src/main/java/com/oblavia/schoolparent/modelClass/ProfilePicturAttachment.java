/*
 * Describes one profile picture attachment, decoded from JSON by Gson and passed between Android
 * components as a Parcelable. All seven fields are strings. writeToParcel and the Parcel
 * constructor move them in one fixed order, and CREATOR rebuilds an instance from a Parcel through
 * that constructor.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfilePicturAttachment  implements Parcelable {

    @SerializedName("AttachmentID")
    private String AttachmentID;

    @SerializedName("AttachmentData")
    private String AttachmentData;

    @SerializedName("AttachmentDataDase64")
    private String AttachmentDataDase64;

    @SerializedName("FileName")
    private String FileName;

    public String getAttachmentData() {
        return AttachmentData;
    }

    public String getAttachmentDataDase64() {
        return AttachmentDataDase64;
    }

    public String getAttachmentID() {
        return AttachmentID;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getFileName() {
        return FileName;
    }

    public String getImageString() {
        return ImageString;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setAttachmentData(String attachmentData) {
        AttachmentData = attachmentData;
    }

    public void setAttachmentDataDase64(String attachmentDataDase64) {
        AttachmentDataDase64 = attachmentDataDase64;
    }

    public void setAttachmentID(String attachmentID) {
        AttachmentID = attachmentID;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setImageString(String imageString) {
        ImageString = imageString;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    @SerializedName("ContentType")
    private String ContentType;

    @SerializedName("ImageString")
    private String ImageString;

    /**
     * IsDeleted is held as a String rather than a boolean, so callers compare its text.
     */
    @SerializedName("IsDeleted")
    private String IsDeleted;

    /**
     * No-arg constructor for direct creation and for Gson.
     */
    public ProfilePicturAttachment() {

    }

    /**
     * The parcel order is AttachmentID, AttachmentData, AttachmentDataDase64, ContentType,
     * ImageString, IsDeleted, FileName, which differs from the declaration order; writeToParcel
     * must write in exactly this sequence or values land in the wrong fields.
     */
    public ProfilePicturAttachment(Parcel in) {
        AttachmentID = in.readString();
        AttachmentData = in.readString();
        AttachmentDataDase64 = in.readString();
        ContentType = in.readString();
        ImageString = in.readString();
        IsDeleted = in.readString();
        FileName = in.readString();
    }

    public static final Creator<ProfilePicturAttachment> CREATOR = new Creator<ProfilePicturAttachment>() {
        @Override
        public ProfilePicturAttachment createFromParcel(Parcel in) {
            return new ProfilePicturAttachment(in);
        }

        @Override
        public ProfilePicturAttachment[] newArray(int size) {
            return new ProfilePicturAttachment[size];
        }
    };

    /**
     * No file descriptors are parcelled, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and read back as null.
        dest.writeString( AttachmentID);
        dest.writeString( AttachmentData);
        dest.writeString( AttachmentDataDase64);
        dest.writeString( ContentType);
        dest.writeString( ImageString);
        dest.writeString( IsDeleted);
        dest.writeString( FileName);
    }
}
