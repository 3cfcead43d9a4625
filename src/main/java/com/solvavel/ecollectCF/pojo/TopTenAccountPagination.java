package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an account listing: the page's rows and the count of all matching rows.
 */
public class TopTenAccountPagination implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TopTenAccount> accountDetails;

    private int count;

    public List<TopTenAccount> getAccountDetails() {
        return accountDetails;
    }

    public int getCount() {
        return count;
    }
}
