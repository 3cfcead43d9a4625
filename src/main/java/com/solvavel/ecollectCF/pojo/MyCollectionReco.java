/*
 * Holds one row of collection-reco figures (pos, reco, rorPercentage and unit) as strings, with
 * plain accessors and no validation.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyCollectionReco implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String pos;
	private String reco;
	/**
	 * rorPercentage is free text; no format or range is enforced here.
	 */
	private String rorPercentage;
	private String unit;
	
	public String getPos() {
		return pos;
	}
	public String getReco() {
		return reco;
	}
	public String getRorPercentage() {
		return rorPercentage;
	}
	public String getUnit() {
		return unit;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public void setReco(String reco) {
		this.reco = reco;
	}
	public void setRorPercentage(String rorPercentage) {
		this.rorPercentage = rorPercentage;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	@Override
	public String toString() {
		// Prints reco first, then pos, unit and rorPercentage, unlike the declaration order.
		return "MyCollectionReco [reco=" + reco + ", pos=" + pos + ", unit="
				+ unit + ", rorPercentage=" + rorPercentage + "]";
	}
}
