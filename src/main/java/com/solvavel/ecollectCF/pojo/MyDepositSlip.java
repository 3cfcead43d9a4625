/*
 * Describes one deposit slip: an enCollect pay-in slip number, a CMS pay-in slip number, the
 * nested MyDepositSlipPayInSlip with the deposit's bank and payment data, and a list of BatchIds.
 * It is built with the four-argument constructor, or with the no-arg constructor plus setters.
 * toString prints the nested slip and the list through their own toString methods.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class MyDepositSlip implements Serializable{

	/**
	 * enCollectPayInSlipNo and cmsPayInSlipNo are independent strings, and nothing checks
	 * cmsPayInSlipNo against payInSlip's cmsPayInSlipId.
	 */
	private String enCollectPayInSlipNo;
	private String cmsPayInSlipNo;
	private MyDepositSlipPayInSlip payInSlip;
	private List<BatchIds> batchIds;
	
	public MyDepositSlip() {
	}
	
	public List<BatchIds> getBatchIds() {
		return batchIds;
	}
	
	public String getCmsPayInSlipNo() {
		return cmsPayInSlipNo;
	}
	
	public String getEnCollectPayInSlipNo() {
		return enCollectPayInSlipNo;
	}
	
	public MyDepositSlipPayInSlip getPayInSlip() {
		return payInSlip;
	}
	
	public void setBatchIds(List<BatchIds> batchIds) {
		this.batchIds = batchIds;
	}

	public void setCmsPayInSlipNo(String cmsPayInSlipNo) {
		this.cmsPayInSlipNo = cmsPayInSlipNo;
	}

	public void setEnCollectPayInSlipNo(String enCollectPayInSlipNo) {
		this.enCollectPayInSlipNo = enCollectPayInSlipNo;
	}
	
	public void setPayInSlip(MyDepositSlipPayInSlip payInSlip) {
		this.payInSlip = payInSlip;
	}
	@Override
	public String toString() {
		// Labels the list as BatchIds, capitalised unlike the field name.
		return "MyDepositSlip [enCollectPayInSlipNo=" + enCollectPayInSlipNo
				+ ", cmsPayInSlipNo=" + cmsPayInSlipNo + ", payInSlip="
				+ payInSlip + ", BatchIds=" + batchIds + "]";
	}

	/**
	 * Parameters follow the field declaration order, and the two leading Strings can be swapped
	 * without a compile error.
	 */
	public MyDepositSlip(String enCollectPayInSlipNo, String cmsPayInSlipNo,
			MyDepositSlipPayInSlip payInSlip, List<BatchIds> batchIds) {
		super();
		this.enCollectPayInSlipNo = enCollectPayInSlipNo;
		this.cmsPayInSlipNo = cmsPayInSlipNo;
		this.payInSlip = payInSlip;
		this.batchIds = batchIds;
	}	
	
}
