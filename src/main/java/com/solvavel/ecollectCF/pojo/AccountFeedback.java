/*
 * Write-only holder: each field has a setter and none has a getter, so this class never hands the
 * values back. ptpAmount is a boxed Double and can stay null, while the isReallocationRequest flag
 * defaults to false.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * A feedback row of the local Feedbacks table.
 */
public class AccountFeedback {

	private String customerMet;
	private String dispositionCode;
	private String escalateTo;
	private String remarks;
	private String reallocationRequestReason;
	/**
	 * The flag's setter is setIsReallocationRequest, keeping the "is" from the field name.
	 */
	private boolean isReallocationRequest;
	private String ptpDate;
	/**
	 * Being a Double, an omitted PTP amount stays null instead of reading 0.0.
	 */
	private Double ptpAmount;
	private String newArea;
	private String newAddress;
	private String city;
	private String newContactNo;

	public void setCustomerMet(String customerMet) {
		this.customerMet = customerMet;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	public void setEscalateTo(String escalateTo) {
		this.escalateTo = escalateTo;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setReallocationRequestReason(String reallocationRequestReason) {
		this.reallocationRequestReason = reallocationRequestReason;
	}

	public void setIsReallocationRequest(boolean isReallocationRequest) {
		this.isReallocationRequest = isReallocationRequest;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setPtpAmount(Double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setNewArea(String newArea) {
		this.newArea = newArea;
	}

	public void setNewAddress(String newAddress) {
		this.newAddress = newAddress;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setNewContactNo(String newContactNo) {
		this.newContactNo = newContactNo;
	}
}
