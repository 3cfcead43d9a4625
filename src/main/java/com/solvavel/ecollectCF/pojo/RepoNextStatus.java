package com.solvavel.ecollectCF.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target shared by the agency list (id, agencyName) and the next repossession statuses (id,
 * name).
 */
public class RepoNextStatus {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("agencyName")
	@Expose
	private String agencyName;
	@SerializedName("name")
	@Expose
	private String name;

	public String getId() {
		return id;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public String getName() {
		return name;
	}
}
