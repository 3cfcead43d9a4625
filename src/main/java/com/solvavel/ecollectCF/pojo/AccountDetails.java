/*
 * Mutable holder for one account's figures and contact fields, with no logic of its own. Every
 * field has a getter, but id and currentBucket have no setter, so code can't assign them through
 * this class. Amounts are split between primitive doubles, which read 0.0 when never set, and
 * Strings, which read null.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * An allocated account as the DAO keeps it for offline use; the field names are the JSON keys.
 */
public class AccountDetails {

	/**
	 * The id is a String here, unlike the Integer id of AccountAllocated.
	 */
	private String id;
	private String accountNo;
	private String customerName;
	private String eMailId;
	private String mobileNo;
	private String city;
	private String area;
	/**
	 * A missing amount in these primitive double fields can't be told apart from a real 0.0.
	 */
	private double emiAmount;
	private String tos;
	private double ptpAmount;
	private String ptpDate;
	/**
	 * pos is kept as text while currenT_POS is a double; the two are separate fields with separate
	 * accessors.
	 */
	private String pos;
	private String currentDPD;
	private double currentBucket;
	/**
	 * Keep these mixed-case names as they stand: they are the JSON keys, so a rename changes the
	 * key read or written.
	 */
	private String penaL_PENDING;
	private double currenT_POS;
	private String emI_OD_AMT;
	/**
	 * The account's JSON is kept as raw text; nothing here parses it.
	 */
	private String accountJson;

	public String getId() {
		return id;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * The accessors follow the field name eMailId, giving geteMailId and seteMailId with a
	 * lowercase e.
	 */
	public String geteMailId() {
		return eMailId;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public String getTos() {
		return tos;
	}

	public double getPtpAmount() {
		return ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public String getPos() {
		return pos;
	}

	public String getCurrentDPD() {
		return currentDPD;
	}

	public double getCurrentBucket() {
		return currentBucket;
	}

	public String getPenaL_PENDING() {
		return penaL_PENDING;
	}

	public double getCurrenT_POS() {
		return currenT_POS;
	}

	public String getEmI_OD_AMT() {
		return emI_OD_AMT;
	}

	public String getAccountJson() {
		return accountJson;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setTos(String tos) {
		this.tos = tos;
	}

	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}

	public void setPenaL_PENDING(String penaL_PENDING) {
		this.penaL_PENDING = penaL_PENDING;
	}

	public void setCurrenT_POS(double currenT_POS) {
		this.currenT_POS = currenT_POS;
	}

	public void setEmI_OD_AMT(String emI_OD_AMT) {
		this.emI_OD_AMT = emI_OD_AMT;
	}

	public void setAccountJson(String accountJson) {
		this.accountJson = accountJson;
	}
}
