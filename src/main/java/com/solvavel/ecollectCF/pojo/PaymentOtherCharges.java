package com.solvavel.ecollectCF.pojo;

/**
 * The other charges of a receipt.
 */
public class PaymentOtherCharges {
}
