package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model for a confirm alert dialog: title, message and the two button labels, plus flags for which
 * buttons show.
 */
public class AlertDialogModel implements Parcelable {

	private String	title;
	private String	message;
	private String	positiveButton;
	private String	negitiveButton;
	/**
	 * Both buttons show unless setButtonVisibility, setPositive or setNegative turns them off.
	 */
	private boolean	isPositive	= true;
	private boolean	isNegative	= true;
	private boolean	isNoteComp	= false;

	// --------------------------------------------------------------------
	// Construction Area
	// --------------------------------------------------------------------

	public AlertDialogModel() {

	}

	/**
	 * This constructor will be used to read the model class from a Parcel
	 * 
	 * @param parcel
	 *            Parcel holding the written model data
	 */
	private AlertDialogModel(Parcel parcel) {
		// Reads must keep the same order as writeToParcel: title, message, positive, negative,
		// then the three flags.
		title = parcel.readString();
		message = parcel.readString();
		positiveButton = parcel.readString();
		negitiveButton = parcel.readString();
		isPositive = parcel.readByte() != 0;
		isNegative = parcel.readByte() != 0;
		isNoteComp = parcel.readByte() != 0;
	}

	/**
	 * This constructor will help you to send proper details for show confirm
	 * alert dialog
	 * 
	 * @param title
	 *            String type title which will show in alert dialog.
	 * @param message
	 *            String type message which will show in alert dialog.
	 * @param positiveButton
	 *            String type positive button name which will show in alert
	 *            dialog as positive button name
	 * @param negitiveButton
	 *            String type negative button name which will show in alert
	 *            dialog as negative button name
	 * 
	 */
	public AlertDialogModel(String title, String message, String positiveButton, String negitiveButton) {
		this.title = title;
		this.message = message;
		this.positiveButton = positiveButton;
		this.negitiveButton = negitiveButton;
	}

	// --------------------------------------------------------------------
	// public Area
	// --------------------------------------------------------------------
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The four strings, then the three flags. Any field added here must also be read at the
		// same position in the Parcel constructor.
		dest.writeString(title);
		dest.writeString(message);
		dest.writeString(positiveButton);
		dest.writeString(negitiveButton);
		dest.writeByte((byte) (isPositive ? 1 : 0));
		dest.writeByte((byte) (isNegative ? 1 : 0));
		dest.writeByte((byte) (isNoteComp ? 1 : 0));
	}

	/**
	 * Lets Android rebuild the model from a Parcel, for example when it is passed in a Bundle.
	 */
	public static final Parcelable.Creator<AlertDialogModel>	CREATOR	= new Parcelable.Creator<AlertDialogModel>() {

																			@Override
																			public AlertDialogModel createFromParcel(Parcel in) {
																				return new AlertDialogModel(in);
																			}

																			@Override
																			public AlertDialogModel[] newArray(int size) {
																				return new AlertDialogModel[size];
																			}

																		};

	public String getNegitiveButton() {
		return negitiveButton;
	}

	public void setNegitiveButton(String negitiveButton) {
		this.negitiveButton = negitiveButton;
	}

	public boolean isPositive() {
		return isPositive;
	}

	public boolean isNegative() {
		return isNegative;
	}

	public void setPositive(boolean isPositive) {
		this.isPositive = isPositive;
	}

	public void setNegative(boolean isNegative) {
		this.isNegative = isNegative;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String _title) {
		title = _title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String _message) {
		message = _message;
	}

	public String getPositiveButton() {
		return positiveButton;
	}

	public void setPositiveButton(String _positiveButton) {
		positiveButton = _positiveButton;
	}

	/**
	 * 
	 * Use this method if you want to hide/show positive and negative button
	 * visibility.
	 */
	public void setButtonVisibility(boolean positiveVisibility, boolean negativeVisibility) {
		isPositive = positiveVisibility;
		isNegative = negativeVisibility;
	}

	public boolean isNoteComp() {
		return isNoteComp;
	}

	public void setNoteComp(boolean isNoteComp) {
		this.isNoteComp = isNoteComp;
	}

}
