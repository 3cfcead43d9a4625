/*
 * Holds one count per note value as an Integer, plus dOther as free text. Each field has only a
 * plain getter and setter, and nothing here totals the counts into an amount.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * Denomination counts of a cash payment.
 */
public class Cash {

	/**
	 * An Integer lets an untouched denomination stay null instead of 0, so readers must check for
	 * null before unboxing.
	 */
	private Integer d2000x;
	private Integer d1000x;
	private Integer d500x;
	private Integer d100x;
	private Integer d50x;
	private Integer d20x;
	private Integer d10x;
	/**
	 * dOther is text, not a count, so it can't be summed with the Integer fields.
	 */
	private String dOther;

	public Integer getD2000x() {
		return d2000x;
	}

	public Integer getD1000x() {
		return d1000x;
	}

	public Integer getD500x() {
		return d500x;
	}

	public Integer getD100x() {
		return d100x;
	}

	public Integer getD50x() {
		return d50x;
	}

	public Integer getD20x() {
		return d20x;
	}

	public Integer getD10x() {
		return d10x;
	}

	public String getdOther() {
		return dOther;
	}

	public void setD2000x(Integer d2000x) {
		this.d2000x = d2000x;
	}

	public void setD1000x(Integer d1000x) {
		this.d1000x = d1000x;
	}

	public void setD500x(Integer d500x) {
		this.d500x = d500x;
	}

	public void setD100x(Integer d100x) {
		this.d100x = d100x;
	}

	public void setD50x(Integer d50x) {
		this.d50x = d50x;
	}

	public void setD20x(Integer d20x) {
		this.d20x = d20x;
	}

	public void setD10x(Integer d10x) {
		this.d10x = d10x;
	}

	public void setdOther(String dOther) {
		this.dOther = dOther;
	}
}
