package com.solvavel.ecollectCF.pojo;

/**
 * Kind of a file attached to a receipt; the DAO stores the constant's name.
 */
public enum CustomFileType {
	IMAGE, PDF
}
