package com.solvavel.ecollectCF.enums;

/**
 * State of a receipt from the agent's allocated stock.
 */
public enum ReceiptStatus {
	NOT_USED, USED, CANCELLED
}
