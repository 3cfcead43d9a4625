package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Row type of MyAccountPagination; no member of it is read.
 */
public class MyAccount implements Serializable {

    private static final long serialVersionUID = 1L;
}
