package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * A batch of a deposit slip.
 */
public class BatchIds implements Serializable {

	private static final long serialVersionUID = 1L;
}
