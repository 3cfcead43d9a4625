/*
 * Mutable bean that carries one customer trail record: collector name, contact numbers,
 * disposition, feedback date, new address, remarks, an uploaded file name and a group-loan
 * attendance flag. Each field is read and written only through its matching getter and setter,
 * with no validation, so every String field stays null until it is set.
 */
package com.solvavel.ecollectCF.lasttrails;

/**
 * Entity class for holding the last N trail details for the customer.
 */

public class LastNTrailsPojo {

	private String collectorFirstName;
	private String collectorLastName;
	private String contactNumber;
	private String newContactNumber;
	private String dispositionCode;
	private String feedbackDate;
	/**
	 * Primitive, so it reads false until setGroupLoanAttendance is called, and it is the only
	 * field whose getter uses the is prefix.
	 */
	private boolean groupLoanAttendance;

	// new address fields
	private String newAddress;
	private String newArea;

	/**
	 * Amount and date are kept as raw Strings, and nothing here parses or checks their format, so
	 * callers must convert them.
	 */
	private String ptpAmount;
	private String ptpDate;

	private String remarks;
	private String rightPartyContact;
	private String uploadedFileName;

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

	public String getNewContactNumber() {
		return newContactNumber;
	}

	/**
	 * The lowercase a in this accessor pair means JavaBeans introspection reports the property as
	 * newaddress rather than newAddress, so renaming the pair changes the name any by-name mapping
	 * sees.
	 */
	public String getNewaddress() {
		return newAddress;
	}

	/**
	 * The same naming applies here: introspection sees the property as newarea.
	 */
	public String getNewarea() {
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

	public String getRightPartyContact() {
		return rightPartyContact;
	}

	public String getUploadedFileName() {
		return uploadedFileName;
	}

	public boolean isGroupLoanAttendance() {
		return groupLoanAttendance;
	}

	public void setCollectorFirstName(String collectorFirstName) {
		this.collectorFirstName = collectorFirstName;
	}

	public void setCollectorLastName(String collectorLastName) {
		this.collectorLastName = collectorLastName;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	public void setFeedbackDate(String feedbackDate) {
		this.feedbackDate = feedbackDate;
	}

	public void setGroupLoanAttendance(boolean groupLoanAttendance) {
		this.groupLoanAttendance = groupLoanAttendance;
	}

	public void setNewContactNumber(String newContactNumber) {
		this.newContactNumber = newContactNumber;
	}

	public void setNewaddress(String newAddress) {
		this.newAddress = newAddress;
	}

	public void setNewarea(String newArea) {
		this.newArea = newArea;
	}

	public void setPtpAmount(String ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRightPartyContact(String rightPartyContact) {
		this.rightPartyContact = rightPartyContact;
	}

	public void setUploadedFileName(String uploadedFileName) {
		this.uploadedFileName = uploadedFileName;
	}

}
