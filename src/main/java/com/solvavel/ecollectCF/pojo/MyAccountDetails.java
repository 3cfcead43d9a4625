/*
 * Holds one account's collection details as a mutable serializable bean: account number, area,
 * bucket, customer name and id, a paid flag, a numeric pos, and the promise date, arrears, excess,
 * tenor and outstanding totals kept as text. Values come in through the twelve-argument
 * constructor, or through the no-arg constructor followed by setters. They leave through the
 * getters and toString, and no method checks or converts them.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyAccountDetails implements Serializable{

	private String accountNo,area,bucket,customerName,id;
	/**
	 * The field is named isPaid but its accessors are isPaid() and setPaid(), so JavaBeans
	 * introspection reports a property called paid while field-based mappers see isPaid.
	 */
	private boolean isPaid;
	/**
	 * pos is the only numeric amount and defaults to 0.0 when never set, so an unset value and a
	 * real zero look the same.
	 */
	private double pos;
	private String ptpDate,totalArrears,excess,totalTenor,totalOutstanding;
	
	/**
	 * Leaves every String null and isPaid false, for callers or mappers that fill the object
	 * through setters.
	 */
	public MyAccountDetails() {
	}
	
	public String getAccountNo() {
		return accountNo;
	}

	public String getArea() {
		return area;
	}

	public String getBucket() {
		return bucket;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getExcess() {
		return excess;
	}

	public String getId() {
		return id;
	}

	public double getPos() {
		return pos;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public String getTotalArrears() {
		return totalArrears;
	}

	public String getTotalOutstanding() {
		return totalOutstanding;
	}

	public String getTotalTenor() {
		return totalTenor;
	}

	public boolean isPaid() {
		return isPaid;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setExcess(String excess) {
		this.excess = excess;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	public void setPos(double pos) {
		this.pos = pos;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setTotalArrears(String totalArrears) {
		this.totalArrears = totalArrears;
	}

	public void setTotalOutstanding(String totalOutstanding) {
		this.totalOutstanding = totalOutstanding;
	}

	public void setTotalTenor(String totalTenor) {
		this.totalTenor = totalTenor;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and isPaid and pos are not, so a null string
		// prints as 'null' and cannot be told apart from the literal text null.
		return "MyAccountDetails{accountNo='" + accountNo + '\'' + ", area='" + area + '\''
				+ ", bucket='" + bucket + '\'' + ", customerName='" + customerName + '\''
				+ ", id='" + id + '\'' + ", isPaid=" + isPaid + ", pos=" + pos
				+ ", ptpDate='" + ptpDate + '\'' + ", totalArrears='" + totalArrears + '\''
				+ ", excess='" + excess + '\'' + ", totalTenor='" + totalTenor + '\''
				+ ", totalOutstanding='" + totalOutstanding + '\'' + '}';
	}

	/**
	 * Parameters follow the field declaration order, and swapping adjacent String arguments
	 * compiles, so a misordered call silently fills the wrong fields.
	 */
	public MyAccountDetails(String accountNo, String area, String bucket,
			String customerName, String id, boolean isPaid, double pos,
			String ptpDate, String totalArrears, String excess,
			String totalTenor, String totalOutstanding) {
		super();
		this.accountNo = accountNo;
		this.area = area;
		this.bucket = bucket;
		this.customerName = customerName;
		this.id = id;
		this.isPaid = isPaid;
		this.pos = pos;
		this.ptpDate = ptpDate;
		this.totalArrears = totalArrears;
		this.excess = excess;
		this.totalTenor = totalTenor;
		this.totalOutstanding = totalOutstanding;
	}

	
}
