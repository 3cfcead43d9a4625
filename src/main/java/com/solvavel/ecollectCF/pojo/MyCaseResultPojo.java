/*
 * Carries one case record as Gson maps it to and from JSON. The record holds account and customer
 * identifiers, contact details, asset and product, branch, case status and originator, the
 * outstanding amount, and the repossession agency and status, all as strings. Gson fills the
 * private fields directly, and the getters and setters only read and write those same fields.
 */
package com.solvavel.ecollectCF.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg constructor serves callers, which then
 * populate the object through the setters.
 */
public class MyCaseResultPojo implements Serializable{

	@SerializedName("accountNumber")
	@Expose
	private String accountNumber;
	@SerializedName("assetName")
	@Expose
	private String assetName;
	@SerializedName("assetType")
	@Expose
	private String assetType;
	@SerializedName("branch")
	@Expose
	private String branch;
	@SerializedName("caseNumber")
	@Expose
	private String caseNumber;
	@SerializedName("caseOriginator")
	@Expose
	private String caseOriginator;
	@SerializedName("caseStatus")
	@Expose
	private String caseStatus;
	@SerializedName("customerAccountNumber")
	@Expose
	private String customerAccountNumber;
	@SerializedName("customerName")
	@Expose
	private String customerName;
	/**
	 * emailID and emailId are separate fields bound to keys that differ only in case. Gson matches
	 * keys exactly, so a payload fills whichever key it carries and the other field stays null.
	 */
	@SerializedName("emailID")
	@Expose
	private String emailID;
	@SerializedName("emailId")
	@Expose
	private String emailId;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("mobileNumber")
	@Expose
	private String mobileNumber;
	/**
	 * Kept as a string, so a caller doing arithmetic must parse it and handle null or non-numeric
	 * text itself.
	 */
	@SerializedName("outstandingAmount")
	@Expose
	private String outstandingAmount;
	@SerializedName("product")
	@Expose
	private String product;
	@SerializedName("repossessionAgency")
	@Expose
	private String repossessionAgency;
	/**
	 * Like every field here, this one has no default and stays null when the JSON omits its key.
	 */
	@SerializedName("repossessionStatus")
	@Expose
	private String repossessionStatus;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getAssetName() {
		return assetName;
	}

	public String getAssetType() {
		return assetType;
	}

	public String getBranch() {
		return branch;
	}

	public String getCaseNumber() {
		return caseNumber;
	}

	public String getCaseOriginator() {
		return caseOriginator;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	public String getCustomerAccountNumber() {
		return customerAccountNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getEmailID() {
		return emailID;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getId() {
		return id;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getOutstandingAmount() {
		return outstandingAmount;
	}

	public String getProduct() {
		return product;
	}

	public String getRepossessionAgency() {
		return repossessionAgency;
	}

	public String getRepossessionStatus() {
		return repossessionStatus;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public void setCaseOriginator(String caseOriginator) {
		this.caseOriginator = caseOriginator;
	}

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

	public void setCustomerAccountNumber(String customerAccountNumber) {
		this.customerAccountNumber = customerAccountNumber;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setOutstandingAmount(String outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setRepossessionAgency(String repossessionAgency) {
		this.repossessionAgency = repossessionAgency;
	}

	public void setRepossessionStatus(String repossessionStatus) {
		this.repossessionStatus = repossessionStatus;
	}

}
