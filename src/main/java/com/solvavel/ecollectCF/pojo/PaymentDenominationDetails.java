package com.solvavel.ecollectCF.pojo;

/**
 * The denominations of a receipt's payment.
 */
public class PaymentDenominationDetails {
}
