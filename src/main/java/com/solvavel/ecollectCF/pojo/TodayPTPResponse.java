package com.solvavel.ecollectCF.pojo;

/** One of today's promises to pay, as get/todaysptp sends it. */
public class TodayPTPResponse {

	private String accountNo;
	private String customerName;
	private String tos;
	private String bucket;
	private String mobileNumber;

	public String getAccountNo() {
		return accountNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getTos() {
		return tos;
	}

	public String getBucket() {
		return bucket;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}
}
