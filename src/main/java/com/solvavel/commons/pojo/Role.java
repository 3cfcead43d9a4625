/*
 * Gson model of a role; only the JSON key "name" is read.
 */
package com.solvavel.commons.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Role {

	@SerializedName("name")
	@Expose
	private String name;

	public String getName() {
		return name;
	}
}
