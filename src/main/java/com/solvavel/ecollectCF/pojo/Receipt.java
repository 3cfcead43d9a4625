/*
 * Pairs a receipt's id and printed number, both Strings, with its ReceiptStatus. The status is
 * null until set.
 */
package com.solvavel.ecollectCF.pojo;

import com.solvavel.ecollectCF.enums.ReceiptStatus;

/**
 * A receipt from the agent's allocated stock.
 */
public class Receipt {

	private String receiptID;
	private String receiptNumber;
	/**
	 * Holds NOT_USED, USED or CANCELLED; nothing here restricts moves from one state to another.
	 */
	private ReceiptStatus status;

	public String getReceiptID() {
		return receiptID;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public ReceiptStatus getStatus() {
		return status;
	}

	public void setReceiptID(String receiptID) {
		this.receiptID = receiptID;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public void setStatus(ReceiptStatus status) {
		this.status = status;
	}
}
