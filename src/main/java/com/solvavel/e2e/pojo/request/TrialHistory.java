package com.solvavel.e2e.pojo.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One workflow step of a case: the status it moved to, the remarks, who made it and when.
 */
public class TrialHistory implements Serializable {

	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("remarks")
	@Expose
	private String remarks;
	@SerializedName("createdBy")
	@Expose
	private String createdBy;
	@SerializedName("createdDate")
	@Expose
	private String createdDate;

	public String getStatus() {
		return status;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreatedDate() {
		return createdDate;
	}
}
