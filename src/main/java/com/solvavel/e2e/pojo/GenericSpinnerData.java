package com.solvavel.e2e.pojo;

/**
 * An id and a name shown in a spinner.
 */
public class GenericSpinnerData {

	private String id;
	private String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
