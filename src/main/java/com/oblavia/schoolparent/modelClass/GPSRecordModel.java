package com.oblavia.schoolparent.modelClass;

import c.d.c.d0.b_2;
import core.app.common.utils.AppUtils;

import java.util.Comparator;

/**
 * One GPS record of a trip: position, speed, angle, estimated time and distance, and trip status.
 */
public class GPSRecordModel {

    /**
     * The key "TimeStamp" maps onto the field Timestamp, which has a lower-case s.
     */
    @b_2 ( "TimeStamp" )
    public String Timestamp;
    @b_2 ( "RecordType" )
    public int RecordType;
    @b_2 ( "EstimatedTime" )
    public String EstimatedTime;
    @b_2 ( "LocationName" )
    public String LocationName;
    @b_2 ( "EstimatedKm" )
    public double EstimatedKm;
    @b_2 ( "Speed" )
    public int Speed;
    @b_2 ( "SchoolTripStatus" )
    public int SchoolTripStatus;

    @b_2 ( "Angle" )
    public int Angle;
    @b_2 ( "Latitude" )
    public double Latitude;
    @b_2 ( "Longitude" )
    public double Longitude;
    /**
     * Has no serialized name annotation, unlike the other fields here.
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
        // Passed through AppUtils.safeString, unlike the other getters.
        return AppUtils.safeString(DriverContact);
    }

    public void setDriverContact(String driverContact) {
        DriverContact = driverContact;
    }

    public static Comparator<GPSRecordModel> sort;
}
