/*
 * Adds Parcelable to the trail fields inherited from LastNTrailsPojo. writeToParcel writes twelve
 * strings in a fixed order, and the Parcel constructor reads them back in that order through the
 * inherited setters. CREATOR is what Android calls to rebuild single objects and arrays from a
 * parcel.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvavel.ecollectCF.lasttrails.LastNTrailsPojo;

/**
 * One feedback trail of an account, as the server's trail reply gives it. Parcelable, so a list of
 * them travels in an Intent.
 */
public class Feedback extends LastNTrailsPojo implements Parcelable {

	/**
	 * Android finds this public static field by the name CREATOR when unparceling, so renaming or
	 * removing it makes reading a Feedback from an Intent fail.
	 */
	public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
		@Override
		public Feedback createFromParcel(Parcel in) {
			return new Feedback(in);
		}

		@Override
		public Feedback[] newArray(int size) {
			return new Feedback[size];
		}
	};

	/**
	 * Reads must follow writeToParcel field for field: a parcel carries no names, so swapping two
	 * lines silently moves one value into another field.
	 */
	protected Feedback(Parcel in) {
		setCollectorFirstName(in.readString());
		setCollectorLastName(in.readString());
		setContactNumber(in.readString());
		setDispositionCode(in.readString());
		setFeedbackDate(in.readString());
		setRightPartyContact(in.readString());
		setNewaddress(in.readString());
		setNewarea(in.readString());
		setPtpAmount(in.readString());
		setPtpDate(in.readString());
		setRemarks(in.readString());
		setUploadedFileName(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getCollectorFirstName());
		dest.writeString(getCollectorLastName());
		dest.writeString(getContactNumber());
		dest.writeString(getDispositionCode());
		dest.writeString(getFeedbackDate());
		dest.writeString(getRightPartyContact());
		dest.writeString(getNewaddress());
		dest.writeString(getNewarea());
		// The PTP amount travels as a String, the type of the inherited getter and setter.
		dest.writeString(getPtpAmount());
		dest.writeString(getPtpDate());
		dest.writeString(getRemarks());
		dest.writeString(getUploadedFileName());
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}
}
