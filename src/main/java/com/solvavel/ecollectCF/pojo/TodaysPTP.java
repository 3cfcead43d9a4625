package com.solvavel.ecollectCF.pojo;

/**
 * A promise to pay due today; ptp is the ISO date and time, e.g. "2024-05-01T14:30:00".
 */
public class TodaysPTP {

	private String ptp;

	public String getPtp() {
		return ptp;
	}
}
