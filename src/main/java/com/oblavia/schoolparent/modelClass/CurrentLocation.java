/*
 * Holds one live position reading from JSON: coordinates, license number, speed, heading angle and
 * a reached-destination flag. Each field maps to the key named in its annotation, and the getters
 * and setters read and write the fields directly.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class CurrentLocation {

	@SerializedName ( "Latitude" )
	private double				Latitude;
	@SerializedName ( "Longitude" )
	private double				Longitude;
	@SerializedName ( "LicenseNo" )
	private String				LicenseNo;
	@SerializedName ( "Speed" )
	private int					Speed;
	/**
	 * A float, so fractional headings from the JSON are kept.
	 */
	@SerializedName ( "Angle" )
	private float				Angle;
	/**
	 * Public, unlike the other fields, so code can read or set it without the accessor pair below.
	 */
	@SerializedName ( "IsReachedDestination" )
	public boolean				IsReachedDestination;

	public double getLatitude() {
		return Latitude;
	}

	public double getLongitude() {
		return Longitude;
	}

	public String getLicenseNo() {
		return LicenseNo;
	}

	public int getSpeed() {
		return Speed;
	}

	public float getAngle() {
		return Angle;
	}

	public boolean isReachedDestination() {
		return IsReachedDestination;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public void setLicenseNo(String licenseNo) {
		LicenseNo = licenseNo;
	}

	public void setSpeed(int speed) {
		Speed = speed;
	}

	public void setAngle(float angle) {
		Angle = angle;
	}

	public void setReachedDestination(boolean reachedDestination) {
		IsReachedDestination = reachedDestination;
	}

}
