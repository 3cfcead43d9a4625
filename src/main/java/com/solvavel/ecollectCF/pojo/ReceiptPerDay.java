/*
 * Plain holder for one agent's receipt tally on one day: the agent id, the day as text, the
 * receipt count and their summed amount. Each value is read and written through its own getter and
 * setter.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * Receipts an agent issued on one day.
 */
public class ReceiptPerDay {

	private String userId;
	private String date;
	private int totalReceipts;
	private double totalAmount;

	public String getUserId() {
		return userId;
	}

	public String getDate() {
		return date;
	}

	public int getTotalReceipts() {
		return totalReceipts;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTotalReceipts(int totalReceipts) {
		this.totalReceipts = totalReceipts;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
}
