package com.solvavel.e2e.pojo;

/**
 * A disposition code with its name and the id of its parent group.
 */
public class DispositionMaster {

	private String id;
	private String name;
	private String parentId;

	public DispositionMaster(String id, String name, String parentId) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
	}
}
