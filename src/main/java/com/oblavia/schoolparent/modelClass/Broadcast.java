/*
 * Carries one broadcast message tied to a student and trip, with an int Id and a text TimeStamp.
 * It is Parcelable so it can be passed between Android components. It is also Comparable, so
 * sorting a list of broadcasts orders them by TimeStamp.
 */
package com.oblavia.schoolparent.modelClass;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.session.AppUtils;

/**
 * Silences the lint check that looks for a Parcelable CREATOR field. The class still declares
 * CREATOR below, and Parcel rebuilding goes through it.
 */
@SuppressLint("ParcelCreator")
public class Broadcast implements Parcelable, Comparable<Broadcast> {

	private int		Id;
	private String	Title;
	private String	Message;
	private String	StudentId;
	private String	TimeStamp;
	private String	TripId;

	/**
	 * The order comes entirely from AppUtils.compareDates, which gets both timestamps and the
	 * pattern "yyyy-MM-dd HH:mm:ss". That pattern has a space between date and time, unlike the
	 * 'T' pattern used for ChangeLocation.
	 */
	@Override
	public int compareTo(Broadcast another) {
		return AppUtils.compareDates(TimeStamp, another.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
	}

	public static final Parcelable.Creator<Broadcast>	CREATOR	= new Parcelable.Creator<Broadcast>() {

																		@Override
																		public Broadcast createFromParcel(Parcel in) {
																			return new Broadcast(in);
																		}

																		@Override
																		public Broadcast[] newArray(int size) {
																			return new Broadcast[size];
																		}

																	};

	public Broadcast() {

	}

	/**
	 * The int Id is read first, then five strings in the exact order writeToParcel writes them.
	 * Reading a string where the int was written would corrupt every later field.
	 */
	public Broadcast(Parcel parcel) {
		Id = parcel.readInt();
		Title = parcel.readString();
		Message = parcel.readString();
		StudentId = parcel.readString();
		TimeStamp = parcel.readString();
		TripId = parcel.readString();
	}

	public int getId() {
		return Id;
	}

	public String getTitle() {
		return Title;
	}

	public String getMessage() {
		return Message;
	}

	public String getStudentId() {
		return StudentId;
	}

	public String getTimeStamp() {
		return TimeStamp;
	}

	public String getTripId() {
		return TripId;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setStudentId(String studentId) {
		StudentId = studentId;
	}

	public void setTimeStamp(String timeStamp) {
		TimeStamp = timeStamp;
	}

	public void setTripId(String tripId) {
		TripId = tripId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The int Id comes first, then Title, Message, StudentId, TimeStamp and TripId, matching the
	 * read order of the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(Id);
		dest.writeString(Title);
		dest.writeString(Message);
		dest.writeString(StudentId);
		dest.writeString(TimeStamp);
		dest.writeString(TripId);
	}

}
