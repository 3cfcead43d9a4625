/*
 * Holds the details of one pay-in slip: identifiers, bank and branch, deposit date, bank account
 * number and holder, payment mode, a numeric amount, a payer image value and a status.
 * cmsPayInSlipId is reachable through two getter names and two setter names that all use that one
 * field, so callers of either naming share the same value.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyDepositSlipPayInSlip implements Serializable{

	private String id;
	private String cmsPayInSlipId;
	private String bankName;
	private String branchName;
	private String dateOfDeposit;
	private String bankAccountNo;
	private String accountHolderName;
	private String modeOfPayment;
	/**
	 * amount is the only numeric field and defaults to 0.0, so an unset amount reads as a zero
	 * deposit.
	 */
	private double amount;
	/**
	 * Stored as a plain string; nothing here encodes, decodes or checks it.
	 */
	private String payerImage;
	private String status;

	
	public MyDepositSlipPayInSlip() {
	}
	
	public String getAccountHolderName() {
		return accountHolderName;
	}
	
	public double getAmount() {
		return amount;
	}
	
	public String getBankAccountNo() {
		return bankAccountNo;
	}
	
	public String getBankName() {
		return bankName;
	}
	
	public String getBranchName() {
		return branchName;
	}
	
	public String getCmsPayInSlipId() {
		return cmsPayInSlipId;
	}
	/**
	 * Returns cmsPayInSlipId, the same value as getCmsPayInSlipId, because there is no separate
	 * slip-number field.
	 */
	public String getCmsPayInSlipNo() {
		return cmsPayInSlipId;
	}
	
	public String getDateOfDeposit() {
		return dateOfDeposit;
	}
	
	public String getId() {
		return id;
	}
	
	public String getModeOfPayment() {
		return modeOfPayment;
	}
	
	public String getPayerImage() {
		return payerImage;
	}
	
	public String getStatus() {
		return status;
	}

	public void setAccountHolderName(String accountHolderName) {
		this.accountHolderName = accountHolderName;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCmsPayInSlipId(String cmsPayInSlipId) {
		this.cmsPayInSlipId = cmsPayInSlipId;
	}
	
	/**
	 * Writes the same field as setCmsPayInSlipId, so whichever is called last wins. JavaBeans
	 * introspection derives a property named cmsPayInSlipNol from this method, distinct from
	 * cmsPayInSlipNo, which has only a getter.
	 */
	public void setCmsPayInSlipNol(String cmsPayInSlipId) {
		this.cmsPayInSlipId = cmsPayInSlipId;
	}

	public void setDateOfDeposit(String dateOfDeposit) {
		this.dateOfDeposit = dateOfDeposit;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public void setPayerImage(String payerImage) {
		this.payerImage = payerImage;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// amount uses Double's default formatting, so 1500 prints as 1500.0, and unset strings
		// print as null.
		return "MyDepositSlipPayInSlip [id=" + id + ", cmsPayInSlipId="
				+ cmsPayInSlipId + ", bankName=" + bankName + ", branchName="
				+ branchName + ", dateOfDeposit=" + dateOfDeposit
				+ ", bankAccountNo=" + bankAccountNo + ", accountHolderName="
				+ accountHolderName + ", modeOfPayment=" + modeOfPayment
				+ ", amount=" + amount + ", payerImage=" + payerImage
				+ ", status=" + status + "]";
	}

	/**
	 * Eleven parameters in field declaration order; adjacent Strings such as bankName and
	 * branchName compile when swapped, so callers must keep this order.
	 */
	public MyDepositSlipPayInSlip(String id, String cmsPayInSlipId,
			String bankName, String branchName, String dateOfDeposit,
			String bankAccountNo, String accountHolderName,
			String modeOfPayment, double amount, String payerImage,
			String status) {
		super();
		this.id = id;
		this.cmsPayInSlipId = cmsPayInSlipId;
		this.bankName = bankName;
		this.branchName = branchName;
		this.dateOfDeposit = dateOfDeposit;
		this.bankAccountNo = bankAccountNo;
		this.accountHolderName = accountHolderName;
		this.modeOfPayment = modeOfPayment;
		this.amount = amount;
		this.payerImage = payerImage;
		this.status = status;
	}
	
}
