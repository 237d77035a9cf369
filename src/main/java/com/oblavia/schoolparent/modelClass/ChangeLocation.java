/*
 * Models one change-location request that Gson fills from JSON. It holds the current address and
 * coordinates, the requested address and coordinates, a numeric status, several date strings, the
 * school's response and a nested Student. Lists of requests sort by RequestOn through
 * AppUtils.compareDates. Unlike the Parcelable models in this package, it is only Comparable. Two
 * getters swap null for an empty string, and the rest return fields as stored.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;
import app.session.AppUtils;

public class ChangeLocation implements Comparable<ChangeLocation> {

	private String			Address;
	/**
	 * Kept as primitive doubles, so a coordinate missing from the JSON stays at 0.0 rather than
	 * null.
	 */
	private double			AddressLatitude;
	private double			AddressLongitude;
	private String			ChangeLocationNo;
	/**
	 * The JSON key "Status" fills ChangeLocationStatus. Fields without an annotation use their own
	 * field name as the JSON key.
	 */
	@SerializedName ( "Status" )
	private int				ChangeLocationStatus;
	private String			ClientID;
	private String			CreatedOn;
	private String			EffectiveFrom;
	private String			Id;
	private String			Reason;
	private String			RequestOn;
	private String			RespondedByName;
	private String			RespondedOn;
	private String			SchoolRemarkForParent;
	/**
	 * Stored as a raw int. The shown code gives no meaning to its values.
	 */
	private int				TripType;
	private String			UpdatedAddress;
	/**
	 * Like the original coordinates, these default to 0.0 when absent from the JSON.
	 */
	private double			UpdatedAddressLatitude;
	private double			UpdatedAddressLongitude;
	/**
	 * The JSON key "Student" maps to the lower-case field student. Without the annotation, Gson
	 * would look for the key "student".
	 */
	@SerializedName ( "Student" )
	private Student			student;

	/**
	 * Dates are compared with the pattern "yyyy-MM-dd'T'HH:mm:ss", where 'T' is a literal letter
	 * between date and time. RequestOn strings must follow it, and another format would only work
	 * if compareDates tolerates it.
	 */
	@Override
	public int compareTo(ChangeLocation another) {
		return AppUtils.compareDates(RequestOn, another.getRequestOn(), "yyyy-MM-dd'T'HH:mm:ss");
	}

	public String getAddress() {
		return Address;
	}

	public double getAddressLatitude() {
		return AddressLatitude;
	}

	public double getAddressLongitude() {
		return AddressLongitude;
	}

	public String getChangeLocationNo() {
		// Passed through AppUtils.nullToEmpty rather than returned raw, unlike most getters here.
		return AppUtils.nullToEmpty(ChangeLocationNo);
	}

	public int getChangeLocationStatus() {
		return ChangeLocationStatus;
	}

	public String getClientID() {
		return ClientID;
	}

	public String getCreatedOn() {
		return CreatedOn;
	}

	public String getEffectiveFrom() {
		return EffectiveFrom;
	}

	public String getId() {
		return Id;
	}

	public String getReason() {
		return Reason;
	}

	public String getRequestOn() {
		return RequestOn;
	}

	public String getRespondedByName() {
		return RespondedByName;
	}

	public String getRespondedOn() {
		return RespondedOn;
	}

	public String getSchoolRemarkForParent() {
		// Also passed through AppUtils.nullToEmpty, since a school remark may be absent before a
		// response.
		return AppUtils.nullToEmpty(SchoolRemarkForParent);
	}

	public Student getStudent() {
		return student;
	}

	public int getTripType() {
		return TripType;
	}

	public String getUpdatedAddress() {
		return UpdatedAddress;
	}

	public double getUpdatedAddressLatitude() {
		return UpdatedAddressLatitude;
	}

	public double getUpdatedAddressLongitude() {
		return UpdatedAddressLongitude;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAddressLatitude(double addressLatitude) {
		AddressLatitude = addressLatitude;
	}

	public void setAddressLongitude(double addressLongitude) {
		AddressLongitude = addressLongitude;
	}

	public void setChangeLocationNo(String changeLocationNo) {
		ChangeLocationNo = changeLocationNo;
	}

	public void setChangeLocationStatus(int changeLocationStatus) {
		ChangeLocationStatus = changeLocationStatus;
	}

	public void setClientID(String clientID) {
		ClientID = clientID;
	}

	public void setCreatedOn(String createdOn) {
		CreatedOn = createdOn;
	}

	public void setEffectiveFrom(String effectiveFrom) {
		EffectiveFrom = effectiveFrom;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setReason(String reason) {
		Reason = reason;
	}

	public void setRequestOn(String requestOn) {
		RequestOn = requestOn;
	}

	public void setRespondedByName(String respondedByName) {
		RespondedByName = respondedByName;
	}

	public void setRespondedOn(String respondedOn) {
		RespondedOn = respondedOn;
	}

	public void setSchoolRemarkForParent(String schoolRemarkForParent) {
		SchoolRemarkForParent = schoolRemarkForParent;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public void setTripType(int tripType) {
		TripType = tripType;
	}

	public void setUpdatedAddress(String updatedAddress) {
		UpdatedAddress = updatedAddress;
	}

	public void setUpdatedAddressLatitude(double updatedAddressLatitude) {
		UpdatedAddressLatitude = updatedAddressLatitude;
	}

	public void setUpdatedAddressLongitude(double updatedAddressLongitude) {
		UpdatedAddressLongitude = updatedAddressLongitude;
	}
}
