/*
 * Holds the agent's id with a receipt-count limit and an amount limit. Both limits are primitives,
 * so an unset one reads 0 rather than null, and nothing here enforces them.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * The agent's receipt limits.
 */
public class MaxLimit {

	private String userId;
	private int maxReceipts;
	private double maxAmount;

	public String getUserId() {
		return userId;
	}

	public int getMaxReceipts() {
		return maxReceipts;
	}

	public double getMaxAmount() {
		return maxAmount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setMaxReceipts(int maxReceipts) {
		this.maxReceipts = maxReceipts;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}
}
