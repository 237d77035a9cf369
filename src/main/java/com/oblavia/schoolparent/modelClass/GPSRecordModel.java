/*
 * Models one GPS record on a trip. It holds a timestamp, coordinates, speed, angle, estimated time
 * and distance, a location name, and integer record type and trip status values. Gson fills the
 * public fields from the keys in their annotations. DriverContact is private and unannotated, so
 * it uses its own field name as its key. A static Comparator field is declared for the class, but
 * no ordering is defined here.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;
import app.session.AppUtils;

import java.util.Comparator;

public class GPSRecordModel {

    /**
     * The JSON key "TimeStamp" fills the field spelled Timestamp, so the two spellings must not be
     * mixed up when renaming.
     */
    @SerializedName ( "TimeStamp" )
    public String Timestamp;
    /**
     * A raw int whose meanings the shown code does not define.
     */
    @SerializedName ( "RecordType" )
    public int RecordType;
    @SerializedName ( "EstimatedTime" )
    public String EstimatedTime;
    @SerializedName ( "LocationName" )
    public String LocationName;
    /**
     * A double, so fractional distances from the JSON are kept.
     */
    @SerializedName ( "EstimatedKm" )
    public double EstimatedKm;
    @SerializedName ( "Speed" )
    public int Speed;
    /**
     * Stored as a raw int with no mapping to names here.
     */
    @SerializedName ( "SchoolTripStatus" )
    public int SchoolTripStatus;

    /**
     * An int here, while CurrentLocation keeps Angle as a float. Gson fails on a fractional JSON
     * value such as 12.5 for an int field.
     */
    @SerializedName ( "Angle" )
    public int Angle;
    @SerializedName ( "Latitude" )
    public double Latitude;
    @SerializedName ( "Longitude" )
    public double Longitude;
    /**
     * No annotation, so Gson uses the key "DriverContact". The field stays null when absent, which
     * getDriverContact turns into an empty string.
     */
    private String DriverContact;

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public int getRecordType() {
        return RecordType;
    }

    public void setRecordType(int recordType) {
    }

    public String getEstimatedTime() {
        return EstimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        EstimatedTime = estimatedTime;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public double getEstimatedKm() {
        return EstimatedKm;
    }

    public void setEstimatedKm(double estimatedKm) {
        EstimatedKm = estimatedKm;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public int getSchoolTripStatus() {
        return SchoolTripStatus;
    }

    public void setSchoolTripStatus(int schoolTripStatus) {
        SchoolTripStatus = schoolTripStatus;
    }

    public int getAngle() {
        return Angle;
    }

    public void setAngle(int angle) {
        Angle = angle;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getDriverContact() {
        // Passed through AppUtils.nullToEmpty, unlike the other getters.
        return AppUtils.nullToEmpty(DriverContact);
    }

    public void setDriverContact(String driverContact) {
        DriverContact = driverContact;
    }

    /**
     * Static, so one comparator is shared by the whole class rather than held per record. Being
     * non-final, it can be replaced by any code that can reach it.
     */
    public static Comparator<GPSRecordModel> sort;
}
