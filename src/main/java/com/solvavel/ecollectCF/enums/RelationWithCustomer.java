package com.solvavel.ecollectCF.enums;

/**
 * Who paid, relative to the customer; a receipt stores the constant's name.
 */
public enum RelationWithCustomer {
	SELF, SPOUSE, PARENT, CHILD, SIBLING, RELATIVE, FRIEND, OTHER
}
