/*
 * Holds one row of collection-flow figures (flows, pos, posPercentage and unit), all as unparsed
 * strings that are set and read through plain accessors.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyCollectionFlow implements Serializable{
	
	/**
	 * An explicit serialVersionUID keeps the stream identifier stable across recompiles, so it
	 * must be changed if a field change breaks compatibility.
	 */
	private static final long serialVersionUID = 1L;
	private String flows;
	private String pos;
	private String posPercentage;
	private String unit;

	public String getFlows() {
		return flows;
	}

	public String getPos() {
		return pos;
	}

	public String getPosPercentage() {
		return posPercentage;
	}

	public String getUnit() {
		return unit;
	}

	public void setFlows(String flows) {
		this.flows = flows;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public void setPosPercentage(String posPercentage) {
		this.posPercentage = posPercentage;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public String toString() {
		// Prints unit before pos, not in declaration order.
		return "MyCollectionFlow [flows=" + flows + ", unit=" + unit + ", pos="
				+ pos + ", posPercentage=" + posPercentage + "]";
	}
}
