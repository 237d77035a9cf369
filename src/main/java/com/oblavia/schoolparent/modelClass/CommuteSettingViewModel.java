package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Carries per-app feature switches and a list of selected notification type codes, read by Gson
 * from JSON. Each boolean's JSON key is the "ParentApp...Enabled" name in its annotation, while
 * the Java field adds an "is" prefix, so renaming a field leaves the mapping intact.
 */
public class CommuteSettingViewModel {
	/**
	 * The fields have no initialisers, so any switch missing from the JSON stays false.
	 */
	@SerializedName ( "ParentAppPaymentEnabled" )
	private boolean				isParentAppPaymentEnabled;
	@SerializedName ( "ParentAppChangeLocationEnabled" )
	private boolean				isParentAppChangeLocationEnabled;
	@SerializedName ( "ParentAppIdCardRequestEnabled" )
	private boolean				isParentAppIdCardRequestEnabled;
	@SerializedName ( "ParentAppIncidentReportEnabled" )
	private boolean				isParentAppIncidentReportEnabled;
	/**
	 * Stays null when the key is absent, so readers must check before iterating.
	 */
	@SerializedName ( "NotificationTypeSelectedList" )
	private ArrayList<Integer>	NotificationTypeSelectedList;

	public boolean isParentAppPaymentEnabled() {
		return isParentAppPaymentEnabled;
	}

	public boolean isParentAppChangeLocationEnabled() {
		return isParentAppChangeLocationEnabled;
	}

	public boolean isParentAppIdCardRequestEnabled() {
		return isParentAppIdCardRequestEnabled;
	}

	public boolean isParentAppIncidentReportEnabled() {
		return isParentAppIncidentReportEnabled;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this model.
	 */
	public ArrayList<Integer> getNotificationTypeSelectedList() {
		return NotificationTypeSelectedList;
	}

	public void setParentAppPaymentEnabled(boolean parentAppPaymentEnabled) {
		isParentAppPaymentEnabled = parentAppPaymentEnabled;
	}

	public void setParentAppChangeLocationEnabled(boolean parentAppChangeLocationEnabled) {
		isParentAppChangeLocationEnabled = parentAppChangeLocationEnabled;
	}

	public void setParentAppIdCardRequestEnabled(boolean parentAppIdCardRequestEnabled) {
		isParentAppIdCardRequestEnabled = parentAppIdCardRequestEnabled;
	}

	public void setParentAppIncidentReportEnabled(boolean parentAppIncidentReportEnabled) {
		isParentAppIncidentReportEnabled = parentAppIncidentReportEnabled;
	}

	public void setNotificationTypeSelectedList(ArrayList<Integer> notificationTypeSelectedList) {
		NotificationTypeSelectedList = notificationTypeSelectedList;
	}
}
