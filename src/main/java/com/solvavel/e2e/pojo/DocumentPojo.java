package com.solvavel.e2e.pojo;

/**
 * A document as received, with the name of the identification type it proves.
 */
public class DocumentPojo {

	private String profileIdentificationTypeName;

	public String getProfileIdentificationTypeName() {
		return profileIdentificationTypeName;
	}
}
