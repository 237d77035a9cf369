/*
 * Holds portal-wide settings sent by the server: map view mode and centre, currency, driver
 * calling options, landing page, a nested commute settings object, four temperature sensor strings
 * and a time zone offset. Gson fills each field through its @SerializedName key, and the class
 * adds only getters and setters, with no validation or derived values.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class PortalSettings {
    /**
     * MapViewMode, DriverCallingType and LandingPage are plain ints with no meaning attached in
     * this class, and absent keys decode as 0.
     */
    @SerializedName("MapViewMode")
    private int MapViewMode;
    /**
     * Primitive doubles, so if the server omits the centre it reads as 0.0, 0.0 rather than null,
     * and callers cannot tell a missing centre from a real zero coordinate.
     */
    @SerializedName("MapCenterLatitude")
    private double MapCenterLatitude;
    @SerializedName("MapCenterLongitude")
    private double MapCenterLongitude;
    @SerializedName("CurrencyID")
    private String CurrencyID;
    @SerializedName("DriverCallingType")
    private int DriverCallingType;
    /**
     * The Java name differs from the JSON key DriverCallingEnabled; isCallEnabled and
     * setCallEnabled read and write this field.
     */
    @SerializedName("DriverCallingEnabled")
    private boolean isCallEnabled;
    @SerializedName("LandingPage")
    private int LandingPage;

     /**
      * Decoded from a nested JSON object and null when the key is absent, so callers must check it
      * before use.
      */
     @SerializedName("CommuteSettingViewModel")
    private CommuteSettingViewModel commuteSettingViewModel;

    /**
     * Each sensor value stays a String exactly as sent.
     */
    @SerializedName("TemperatureSensor1")
    private String TemperatureSensor1;
    @SerializedName("TemperatureSensor2")
    private String TemperatureSensor2;
    @SerializedName("TemperatureSensor3")
    private String TemperatureSensor3;
    @SerializedName("TemperatureSensor4")
    private String TemperatureSensor4;
    /**
     * Filled from the TimeZoneUtcOffset key and kept as the raw string; nothing here parses it
     * into an offset.
     */
    @SerializedName("TimeZoneUtcOffset")
    private String TimeZone;

    public CommuteSettingViewModel getCommuteSettingViewModel() {
        return commuteSettingViewModel;
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public int getDriverCallingType() {
        return DriverCallingType;
    }

    public int getLandingPage() {
        return LandingPage;
    }

    public double getMapCenterLatitude() {
        return MapCenterLatitude;
    }

    public double getMapCenterLongitude() {
        return MapCenterLongitude;
    }

    public int getMapViewMode() {
        return MapViewMode;
    }

    public String getTemperatureSensor1() {
        return TemperatureSensor1;
    }

    public String getTemperatureSensor2() {
        return TemperatureSensor2;
    }

    public String getTemperatureSensor3() {
        return TemperatureSensor3;
    }

    public String getTemperatureSensor4() {
        return TemperatureSensor4;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public boolean isCallEnabled() {
        return isCallEnabled;
    }

    public void setCallEnabled(boolean callEnabled) {
        isCallEnabled = callEnabled;
    }

    public void setCommuteSettingViewModel(CommuteSettingViewModel commuteSettingViewModel) {
        this.commuteSettingViewModel = commuteSettingViewModel;
    }

    public void setCurrencyID(String currencyID) {
        CurrencyID = currencyID;
    }

    public void setDriverCallingType(int driverCallingType) {
        DriverCallingType = driverCallingType;
    }

    public void setLandingPage(int landingPage) {
        LandingPage = landingPage;
    }

    public void setMapCenterLatitude(double mapCenterLatitude) {
        MapCenterLatitude = mapCenterLatitude;
    }

    public void setMapCenterLongitude(double mapCenterLongitude) {
        MapCenterLongitude = mapCenterLongitude;
    }

    public void setMapViewMode(int mapViewMode) {
        MapViewMode = mapViewMode;
    }

    public void setTemperatureSensor1(String temperatureSensor1) {
        TemperatureSensor1 = temperatureSensor1;
    }

    public void setTemperatureSensor2(String temperatureSensor2) {
        TemperatureSensor2 = temperatureSensor2;
    }

    public void setTemperatureSensor3(String temperatureSensor3) {
        TemperatureSensor3 = temperatureSensor3;
    }

    public void setTemperatureSensor4(String temperatureSensor4) {
        TemperatureSensor4 = temperatureSensor4;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }
}
