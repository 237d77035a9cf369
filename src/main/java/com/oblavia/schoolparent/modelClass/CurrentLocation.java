package com.oblavia.schoolparent.modelClass;

import c.d.c.d0.b_2;

/**
 * Live vehicle position with speed, heading angle and whether the destination has been reached.
 */
public class CurrentLocation {

	@b_2 ( "Latitude" )
	private double				Latitude;
	@b_2 ( "Longitude" )
	private double				Longitude;
	@b_2 ( "LicenseNo" )
	private String				LicenseNo;
	@b_2 ( "Speed" )
	private int					Speed;
	/**
	 * Angle is a float here, while GPSRecordModel stores Angle as an int.
	 */
	@b_2 ( "Angle" )
	private float				Angle;
	/**
	 * Public, unlike the other fields, and also reachable through isReachedDestination.
	 */
	@b_2 ( "IsReachedDestination" )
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
