/*
 * Collects everything recorded for one issued receipt: receipt and account numbers, payer details,
 * location, collection mode with its Cheque or Cash part, charge amounts and attached
 * ContractPaymentDocs. It is a plain holder with no checks. Each amount is a boxed Double, so an
 * unset one is null. contractPaymentDocs has a setter but no getter in this class.
 */
package com.solvavel.ecollectCF.pojo;

import java.util.List;

/**
 * A receipt issued to a customer, with its payment and charges.
 */
public class ReceiptDetails {

	private String receiptNo;
	private String accountNo;
	/**
	 * Unboxing a null amount into a double throws NullPointerException, so check it first.
	 */
	private Double amount;
	private String customerName;
	/**
	 * The relationship is stored as text, not as RelationWithCustomer; any conversion to or from
	 * that enum happens outside this class.
	 */
	private String yRelationshipWithCustomer;
	/**
	 * Fields with a leading y keep it in their accessors, e.g. getyPANNo and setyBounceCharges.
	 */
	private String yPANNo;
	private String mobileNo;
	private String eMailId;
	private String payerImageName;
	/**
	 * The coordinates are Strings, so no numeric or range check applies here.
	 */
	private String latitude;
	private String longitude;
	/**
	 * The mode is free text, and nothing here ties it to which of cheque and cash is filled.
	 */
	private String collectionMode;
	/**
	 * The setters store the given Cheque and Cash objects themselves, so later changes made to
	 * those objects show through this receipt.
	 */
	private Cheque cheque;
	private Cash cash;
	private Double yBounceCharges;
	private Double yOverdueAmount;
	private Double yPenalInterest;
	private Double yForeClosureAmount;
	/**
	 * settlement and othercharges are text, unlike the Double charge fields above them.
	 */
	private String settlement;
	private String othercharges;
	private String transactionNumber;
	private String receiptType;
	/**
	 * The setter stores the caller's list itself, not a copy, so later edits to that list show
	 * here.
	 */
	private List<ContractPaymentDoc> contractPaymentDocs;

	public String getReceiptNo() {
		return receiptNo;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public Double getAmount() {
		return amount;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getyRelationshipWithCustomer() {
		return yRelationshipWithCustomer;
	}

	public String getyPANNo() {
		return yPANNo;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String geteMailId() {
		return eMailId;
	}

	public String getPayerImageName() {
		return payerImageName;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getCollectionMode() {
		return collectionMode;
	}

	public Cheque getCheque() {
		return cheque;
	}

	public Cash getCash() {
		return cash;
	}

	public Double getyBounceCharges() {
		return yBounceCharges;
	}

	public Double getyOverdueAmount() {
		return yOverdueAmount;
	}

	public Double getyPenalInterest() {
		return yPenalInterest;
	}

	public Double getyForeClosureAmount() {
		return yForeClosureAmount;
	}

	public String getSettlement() {
		return settlement;
	}

	public String getOthercharges() {
		return othercharges;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public String getReceiptType() {
		return receiptType;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setyRelationshipWithCustomer(String yRelationshipWithCustomer) {
		this.yRelationshipWithCustomer = yRelationshipWithCustomer;
	}

	public void setyPANNo(String yPANNo) {
		this.yPANNo = yPANNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	public void setPayerImageName(String payerImageName) {
		this.payerImageName = payerImageName;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setCollectionMode(String collectionMode) {
		this.collectionMode = collectionMode;
	}

	public void setCheque(Cheque cheque) {
		this.cheque = cheque;
	}

	public void setCash(Cash cash) {
		this.cash = cash;
	}

	public void setyBounceCharges(Double yBounceCharges) {
		this.yBounceCharges = yBounceCharges;
	}

	public void setyOverdueAmount(Double yOverdueAmount) {
		this.yOverdueAmount = yOverdueAmount;
	}

	public void setyPenalInterest(Double yPenalInterest) {
		this.yPenalInterest = yPenalInterest;
	}

	public void setyForeClosureAmount(Double yForeClosureAmount) {
		this.yForeClosureAmount = yForeClosureAmount;
	}

	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	public void setOthercharges(String othercharges) {
		this.othercharges = othercharges;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}

	public void setContractPaymentDocs(List<ContractPaymentDoc> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}
}
