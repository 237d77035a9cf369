/*
 * Plain data holder for one transport alert about a student and a vehicle, filled by Gson from the
 * JSON keys named in the SerializedName annotations and read back through its getters. It has no
 * parcel support, unlike the Parcelable models in this package.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class TransportationAlert {

	@SerializedName("VehicleNo")	
	private String VehicleNo;

	@SerializedName("StudentNo")	
	private String StudentNo;

	@SerializedName("StudentName")	
	private String StudentName;
	
	@SerializedName("StudentID")	
	private String StudentID;
	
	/**
	 * Alert kind as a raw int from the JSON; it is stored and returned unchanged, with no range
	 * check in this class.
	 */
	@SerializedName("TransportAlertType")	
	private int TransportAlertType;
	
	/**
	 * Expected and actual positions are kept as separate latitude and longitude pairs; a pair
	 * missing from the JSON stays at 0.0, 0.0, and the getters return that with no sign that it
	 * was absent.
	 */
	@SerializedName("ExpectedLatitude")	
	private double ExpectedLatitude;

	@SerializedName("VehicleID")	
	private String VehicleID;

	@SerializedName("ExpectedLongitude")	
	private double ExpectedLongitude;

	@SerializedName("ActualLatitude")	
	private double ActualLatitude;

	@SerializedName("ActualLongitude")	
	private double ActualLongitude;

	/**
	 * ReportOn stays the raw string from the JSON, and no date parsing happens here.
	 */
	@SerializedName("ReportOn")	
	private String ReportOn;

	/**
	 * ActualLocation is text held apart from ActualLatitude and ActualLongitude, and nothing in
	 * this class keeps the text and the numbers in agreement.
	 */
	@SerializedName("ActualLocation")	
	private String ActualLocation;
	
	@SerializedName("Description")	
	private String Description;
	
	public double getActualLatitude() {
		return ActualLatitude;
	}
	public String getActualLocation() {
		return ActualLocation;
	}
	public double getActualLongitude() {
		return ActualLongitude;
	}
	public String getDescription() {
		return Description;
	}
	public double getExpectedLatitude() {
		return ExpectedLatitude;
	}
	public double getExpectedLongitude() {
		return ExpectedLongitude;
	}
	public String getReportOn() {
		return ReportOn;
	}
	public String getStudentID() {
		return StudentID;
	}
	public String getStudentName() {
		return StudentName;
	}
	public String getStudentNo() {
		return StudentNo;
	}
	public int getTransportAlertType() {
		return TransportAlertType;
	}
	public String getVehicleID() {
		return VehicleID;
	}
	public String getVehicleNo() {
		return VehicleNo;
	}
	/**
	 * Each setter only assigns its field and checks neither coordinates nor strings, so whatever a
	 * caller passes is what the getters later return.
	 */
	public void setActualLatitude(double actualLatitude) {
		ActualLatitude = actualLatitude;
	}
	public void setActualLocation(String actualLocation) {
		ActualLocation = actualLocation;
	}
	public void setActualLongitude(double actualLongitude) {
		ActualLongitude = actualLongitude;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setExpectedLatitude(double expectedLatitude) {
		ExpectedLatitude = expectedLatitude;
	}
	public void setExpectedLongitude(double expectedLongitude) {
		ExpectedLongitude = expectedLongitude;
	}
	public void setReportOn(String reportOn) {
		ReportOn = reportOn;
	}
	public void setStudentID(String studentID) {
		StudentID = studentID;
	}
	public void setStudentName(String studentName) {
		StudentName = studentName;
	}
	public void setStudentNo(String studentNo) {
		StudentNo = studentNo;
	}
	public void setTransportAlertType(int transportAlertType) {
		TransportAlertType = transportAlertType;
	}
	public void setVehicleID(String vehicleID) {
		VehicleID = vehicleID;
	}
	public void setVehicleNo(String vehicleNo) {
		VehicleNo = vehicleNo;
	}
	
	
	
}
