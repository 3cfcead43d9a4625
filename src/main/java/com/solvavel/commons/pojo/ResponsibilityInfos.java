/*
 * One responsibility of a profile, holding just its description text.
 */
package com.solvavel.commons.pojo;

public class ResponsibilityInfos {

	private String description;

	public String getDescription() {
		return description;
	}
}
