/*
 * Holds a cheque's bank, branch, city, IFSC and MICR codes, and the instrument number and date,
 * all as plain Strings. Each field has a getter and setter, and nothing checks its format.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * The instrument of a cheque payment.
 */
public class Cheque {

	private String bankName;
	private String branchName;
	private String bankCity;
	/**
	 * Keeping the codes as text preserves any leading zeros, which a numeric type would drop.
	 */
	private String ifscCode;
	private String micrCode;
	private String instrumentNo;
	/**
	 * The instrument date is stored as given; no date format is enforced or converted here.
	 */
	private String instrumentDate;

	public String getBankName() {
		return bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getBankCity() {
		return bankCity;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public String getMicrCode() {
		return micrCode;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
}
