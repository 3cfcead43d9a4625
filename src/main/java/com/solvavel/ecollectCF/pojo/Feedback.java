package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feedback trail of an account, as the server's trail reply gives it (the field names are the
 * JSON keys). Parcelable, so a list of them travels in an Intent.
 */
public class Feedback implements Parcelable {

	private String collectorFirstName;
	private String collectorLastName;
	private String contactNumber;
	private String dispositionCode;
	private String feedbackDate;
	private String rightPartyContact;
	private String newAddress;
	private String newArea;
	private String ptpAmount;
	private String ptpDate;
	private String remarks;
	private String uploadedFileName;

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

	protected Feedback(Parcel in) {
		collectorFirstName = in.readString();
		collectorLastName = in.readString();
		contactNumber = in.readString();
		dispositionCode = in.readString();
		feedbackDate = in.readString();
		rightPartyContact = in.readString();
		newAddress = in.readString();
		newArea = in.readString();
		ptpAmount = in.readString();
		ptpDate = in.readString();
		remarks = in.readString();
		uploadedFileName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(collectorFirstName);
		dest.writeString(collectorLastName);
		dest.writeString(contactNumber);
		dest.writeString(dispositionCode);
		dest.writeString(feedbackDate);
		dest.writeString(rightPartyContact);
		dest.writeString(newAddress);
		dest.writeString(newArea);
		dest.writeString(ptpAmount);
		dest.writeString(ptpDate);
		dest.writeString(remarks);
		dest.writeString(uploadedFileName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCollectorFirstName() {
		return collectorFirstName;
	}

	public String getCollectorLastName() {
		return collectorLastName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getDispositionCode() {
		return dispositionCode;
	}

	public String getFeedbackDate() {
		return feedbackDate;
	}

	public String getRightPartyContact() {
		return rightPartyContact;
	}

	public String getNewAddress() {
		return newAddress;
	}

	public String getNewArea() {
		return newArea;
	}

	public String getPtpAmount() {
		return ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getUploadedFileName() {
		return uploadedFileName;
	}
}
