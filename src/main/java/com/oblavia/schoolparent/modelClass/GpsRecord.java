/*
 * Holds one vehicle tracking snapshot: identity, position, motion, engine state, driver contact
 * and sensor readings. Gson fills the annotated fields from JSON whose keys must match each
 * @SerializedName exactly, while the ten-argument constructor builds a partial record with a
 * LatLng supplied directly. The Parcelable half lets a record travel between Android components:
 * writeToParcel writes every field in a fixed sequence, the Parcel constructor reads them back in
 * that same sequence, and CREATOR is the entry point the framework calls. The LatLng and the
 * clicked flag carry no @SerializedName key, yet both still ride along in the parcel.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

public class GpsRecord implements Parcelable {
    /**
     * Each annotation value is a case-sensitive JSON key and alone decides the mapping. Gson
     * leaves a field at its Java default (null, 0 or false) when its key is absent, so a
     * misspelled or renamed annotation silently empties that field instead of failing.
     */
    @SerializedName("IMEINo")
    private String IMEINo;
    @SerializedName("TimeStamp")
    private String TimeStamp;
    @SerializedName("Latitude")
    private double Latitude;
    @SerializedName("Longitude")
    private double Longitude;
    @SerializedName("Angle")
    private int Angle;
    @SerializedName("Speed")
    private int Speed;
    @SerializedName("IsEngineOn")
    private boolean IsEngineOn;
    @SerializedName("TotalMilage")
    private double TotalMilage;
    @SerializedName("VirtualOdometer")
    private double VirtualOdometer;
    @SerializedName("VehicleID")
    private String VehicleID;
    @SerializedName("VehicleName")
    private String VehicleName;
    @SerializedName("VehicleGroupID")
    private String VehicleGroupID;
    @SerializedName("VehicleGroupName")
    private String VehicleGroupName;
    @SerializedName("VehicleType")
    private int VehicleType;
    @SerializedName("InStatusFrom")
    private String InStatusFrom;
    @SerializedName("DistanceCovered")
    private double DistanceCovered;
    @SerializedName("LastEngineOn")
    private String LastEngineOn;
    @SerializedName("LastRunningOn")
    private String LastRunningOn;
    @SerializedName("TrackingStatus")
    private int TrackingStatus;
    @SerializedName("RFID")
    private String RFID;
    @SerializedName("Driver")
    private String Driver;
    @SerializedName("DriverMobileNo")
    private String DriverMobileNo;
    @SerializedName("SimMobileNo")
    private String SimMobileNo;
    @SerializedName("CurrentLocation")
    private String CurrentLocation;
    @SerializedName("FuelLevel")
    private double FuelLevel;
    @SerializedName("TemperatureSensor1")
    private double TemperatureSensor1;
    @SerializedName("TemperatureSensor2")
    private double TemperatureSensor2;
    @SerializedName("TemperatureSensor3")
    private double TemperatureSensor3;
    @SerializedName("TemperatureSensor4")
    private double TemperatureSensor4;
    @SerializedName("HumiditySensor")
    private double HumiditySensor;
    @SerializedName("GpsSatelitte")
    private double GpsSatelitte;
    @SerializedName("BatteryVoltage")
    private double BatteryVoltage;
    @SerializedName("GsmSignalLevel")
    private int GsmSignalLevel;
    @SerializedName("EngineTemp")
    private int EngineTemp;
    @SerializedName("EngineRpm")
    private int EngineRpm;

    private boolean clicked = false;

    /**
     * Kept apart from Latitude and Longitude, and nothing here derives one from the other. A
     * record filled only from the annotated keys therefore has a null position, and the Latitude
     * and Longitude setters leave position unchanged.
     */
    private LatLng position;

    /**
     * Fills only the fields passed in; the rest keep their defaults. Latitude and Longitude
     * therefore stay 0.0 and IMEINo, TimeStamp and the driver fields stay null, even though
     * position holds a real coordinate.
     */
    public GpsRecord(boolean isEngineOn, String inStatusFrom, int trackingStatus, String currentLocation,
                     LatLng position, int angle, int speed, String vehicleName, int vehicleType, String vehicleID) {

        IsEngineOn = isEngineOn;
        InStatusFrom = inStatusFrom;
        TrackingStatus = trackingStatus;
        CurrentLocation = currentLocation;
        this.position = position;
        Angle = angle;
        Speed = speed;
        VehicleName = vehicleName;
        VehicleType = vehicleType;
        VehicleID = vehicleID;
    }

    /**
     * Empty constructor for reflective creation: Gson can call it before assigning fields, and
     * until then every field holds its Java default.
     */
    public GpsRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel data carries no names, so
     * adding, removing or reordering a field on one side only shifts every later read onto the
     * wrong bytes, giving wrong values or an exception.
     */
    public GpsRecord(Parcel in) {
        IMEINo = in.readString();
        TimeStamp = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        Angle = in.readInt();
        Speed = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        IsEngineOn = in.readByte() != 0;
        TotalMilage = in.readDouble();
        VirtualOdometer = in.readDouble();
        VehicleID = in.readString();
        VehicleName = in.readString();
        VehicleGroupID = in.readString();
        VehicleGroupName = in.readString();
        VehicleType = in.readInt();
        InStatusFrom = in.readString();
        DistanceCovered = in.readDouble();
        LastEngineOn = in.readString();
        LastRunningOn = in.readString();
        TrackingStatus = in.readInt();
        RFID = in.readString();
        Driver = in.readString();
        DriverMobileNo = in.readString();
        SimMobileNo = in.readString();
        CurrentLocation = in.readString();
        FuelLevel = in.readDouble();
        TemperatureSensor1 = in.readDouble();
        TemperatureSensor2 = in.readDouble();
        TemperatureSensor3 = in.readDouble();
        TemperatureSensor4 = in.readDouble();
        HumiditySensor = in.readDouble();
        GpsSatelitte = in.readDouble();
        BatteryVoltage = in.readDouble();
        GsmSignalLevel = in.readInt();
        EngineTemp = in.readInt();
        EngineRpm = in.readInt();
        // Uses LatLng's own class loader so the Maps class can be found when the parcel is rebuilt
        // where the default loader lacks it. A null position written earlier comes back as null.
        position = in.readParcelable(LatLng.class.getClassLoader());
        // Read last because clicked is the last value written.
        clicked = in.readByte() != 0;
    }

    /**
     * Android locates this static field by the name CREATOR to rebuild records, and arrays of
     * them, from a parcel; renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<GpsRecord> CREATOR = new Creator<GpsRecord>() {
        @Override
        public GpsRecord createFromParcel(Parcel in) {
            return new GpsRecord(in);
        }

        @Override
        public GpsRecord[] newArray(int size) {
            return new GpsRecord[size];
        }
    };

    public int getAngle() {
        return Angle;
    }

    public double getBatteryVoltage() {
        return BatteryVoltage;
    }

    public String getCurrentLocation() {
        return CurrentLocation;
    }

    public double getDistanceCovered() {
        return DistanceCovered;
    }

    public String getDriver() {
        return Driver;
    }

    public String getDriverMobileNo() {
        return DriverMobileNo;
    }

    public int getEngineRpm() {
        return EngineRpm;
    }

    public int getEngineTemp() {
        return EngineTemp;
    }

    public double getFuelLevel() {
        return FuelLevel;
    }

    public double getGpsSatelitte() {
        return GpsSatelitte;
    }

    public int getGsmSignalLevel() {
        return GsmSignalLevel;
    }

    public double getHumiditySensor() {
        return HumiditySensor;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public String getInStatusFrom() {
        return InStatusFrom;
    }

    public String getLastEngineOn() {
        return LastEngineOn;
    }

    public String getLastRunningOn() {
        return LastRunningOn;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getRFID() {
        return RFID;
    }

    public String getSimMobileNo() {
        return SimMobileNo;
    }

    public int getSpeed() {
        return Speed;
    }

    public double getTemperatureSensor1() {
        return TemperatureSensor1;
    }

    public double getTemperatureSensor2() {
        return TemperatureSensor2;
    }

    public double getTemperatureSensor3() {
        return TemperatureSensor3;
    }

    public double getTemperatureSensor4() {
        return TemperatureSensor4;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public double getTotalMilage() {
        return TotalMilage;
    }

    public int getTrackingStatus() {
        return TrackingStatus;
    }

    public String getVehicleGroupID() {
        return VehicleGroupID;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public double getVirtualOdometer() {
        return VirtualOdometer;
    }

    public boolean isEngineOn() {
        return IsEngineOn;
    }

    public void setAngle(int angle) {
        Angle = angle;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        BatteryVoltage = batteryVoltage;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setCurrentLocation(String currentLocation) {
        CurrentLocation = currentLocation;
    }

    public void setDistanceCovered(double distanceCovered) {
        DistanceCovered = distanceCovered;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public void setDriverMobileNo(String driverMobileNo) {
        DriverMobileNo = driverMobileNo;
    }

    public void setEngineOn(boolean engineOn) {
        IsEngineOn = engineOn;
    }

    public void setEngineRpm(int engineRpm) {
        EngineRpm = engineRpm;
    }

    public void setEngineTemp(int engineTemp) {
        EngineTemp = engineTemp;
    }

    public void setFuelLevel(double fuelLevel) {
        FuelLevel = fuelLevel;
    }

    public void setGpsSatelitte(double gpsSatelitte) {
        GpsSatelitte = gpsSatelitte;
    }

    public void setGsmSignalLevel(int gsmSignalLevel) {
        GsmSignalLevel = gsmSignalLevel;
    }

    public void setHumiditySensor(double humiditySensor) {
        HumiditySensor = humiditySensor;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public void setInStatusFrom(String inStatusFrom) {
        InStatusFrom = inStatusFrom;
    }

    public void setLastEngineOn(String lastEngineOn) {
        LastEngineOn = lastEngineOn;
    }

    public void setLastRunningOn(String lastRunningOn) {
        LastRunningOn = lastRunningOn;
    }

    /**
     * Changes only the raw coordinate; position is not recomputed from it.
     */
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public void setSimMobileNo(String simMobileNo) {
        SimMobileNo = simMobileNo;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public void setTemperatureSensor1(double temperatureSensor1) {
        TemperatureSensor1 = temperatureSensor1;
    }

    public void setTemperatureSensor2(double temperatureSensor2) {
        TemperatureSensor2 = temperatureSensor2;
    }

    public void setTemperatureSensor3(double temperatureSensor3) {
        TemperatureSensor3 = temperatureSensor3;
    }

    public void setTemperatureSensor4(double temperatureSensor4) {
        TemperatureSensor4 = temperatureSensor4;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setTotalMilage(double totalMilage) {
        TotalMilage = totalMilage;
    }

    public void setTrackingStatus(int trackingStatus) {
        TrackingStatus = trackingStatus;
    }

    public void setVehicleGroupID(String vehicleGroupID) {
        VehicleGroupID = vehicleGroupID;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public void setVehicleType(int vehicleType) {
        VehicleType = vehicleType;
    }

    public void setVirtualOdometer(double virtualOdometer) {
        VirtualOdometer = virtualOdometer;
    }

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor depends on. flags is passed on to
     * the nested LatLng write so it sees the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMEINo);
        dest.writeString(TimeStamp);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeInt(Angle);
        dest.writeInt(Speed);
        // Encodes the boolean as 1 or 0, since this code writes booleans as bytes; the reader
        // treats any nonzero byte as true.
        dest.writeByte((byte) (IsEngineOn ? 1 : 0));
        dest.writeDouble(TotalMilage);
        dest.writeDouble(VirtualOdometer);
        dest.writeString(VehicleID);
        dest.writeString(VehicleName);
        dest.writeString(VehicleGroupID);
        dest.writeString(VehicleGroupName);
        dest.writeInt(VehicleType);
        dest.writeString(InStatusFrom);
        dest.writeDouble(DistanceCovered);
        dest.writeString(LastEngineOn);
        dest.writeString(LastRunningOn);
        dest.writeInt(TrackingStatus);
        dest.writeString(RFID);
        dest.writeString(Driver);
        dest.writeString(DriverMobileNo);
        dest.writeString(SimMobileNo);
        dest.writeString(CurrentLocation);
        dest.writeDouble(FuelLevel);
        dest.writeDouble(TemperatureSensor1);
        dest.writeDouble(TemperatureSensor2);
        dest.writeDouble(TemperatureSensor3);
        dest.writeDouble(TemperatureSensor4);
        dest.writeDouble(HumiditySensor);
        dest.writeDouble(GpsSatelitte);
        dest.writeDouble(BatteryVoltage);
        dest.writeInt(GsmSignalLevel);
        dest.writeInt(EngineTemp);
        dest.writeInt(EngineRpm);
        // The LatLng is written as a nested parcelable together with its class name, which is why
        // the reader needs a class loader to restore it.
        dest.writeParcelable(position, flags);
        dest.writeByte((byte) (clicked ? 1 : 0));
    }
}
