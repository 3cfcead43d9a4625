/*
 * Gson-filled profile model with getters only; HomeFragment reads it from the stored
 * "profileDetails" JSON, and Home shows its full name.
 */
package com.solvavel.commons.pojo;

import java.util.List;

/** The agent's profile as the server sends it (agent/viewbasicdetails). */
public class ProfileDetails {

	private String id;
	private String fullName;
	private String primaryEMail;
	private String primaryMobileNumber;
	/**
	 * Stays null when the JSON has no such list.
	 */
	private List<ResponsibilityInfos> responsibilityInfos;

	public String getId() {
		return id;
	}

	public String getFullName() {
		return fullName;
	}

	public String getPrimaryEMail() {
		return primaryEMail;
	}

	public String getPrimaryMobileNumber() {
		return primaryMobileNumber;
	}

	public List<ResponsibilityInfos> getResponsibilityInfos() {
		return responsibilityInfos;
	}
}
