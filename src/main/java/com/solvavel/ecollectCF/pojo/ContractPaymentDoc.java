/*
 * Describes one attached file by path, name, size and a CustomFileType of IMAGE or PDF.
 * ReceiptDetails holds a list of these.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * A file attached to a receipt.
 */
public class ContractPaymentDoc {

	private String path;
	private String fileName;
	/**
	 * The size is an Integer and stays null until set, so readers must check it before unboxing.
	 */
	private Integer fileSize;
	private CustomFileType customType;

	public String getPath() {
		return path;
	}

	public String getFileName() {
		return fileName;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public CustomFileType getCustomType() {
		return customType;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public void setCustomType(CustomFileType customType) {
		this.customType = customType;
	}
}
