/*
 * Holds the settings of one form input, filled field by field through its setters; the class
 * itself has no getters, so nothing in it reads these values back.
 */
package com.solvavel.e2e.pojo;

/**
 * One input field of a form: its type, label, length limits and flags.
 */
public class CustomField {

	private String fieldType;
	private String inputType;
	private String labelId;
	private String labelName;
	private String minMessage;
	private String tag;
	/**
	 * Both lengths stay 0 when never set, and the setters accept any int, negative included.
	 */
	private int maxLength;
	private int minLength;
	private boolean hasCollectionId;
	private boolean isEditable;
	private boolean required;

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setMinMessage(String minMessage) {
		this.minMessage = minMessage;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public void setHasCollectionId(boolean hasCollectionId) {
		this.hasCollectionId = hasCollectionId;
	}

	/**
	 * The setter keeps the "is" prefix, so bean-style tools see the property as isEditable rather
	 * than editable.
	 */
	public void setIsEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
