/*
 * Pairs a list of MyAccount entries with an integer count for one paginated result, set either
 * through the two-argument constructor or through the setters.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class MyAccountPagination implements Serializable {

	private static final long serialVersionUID = 6581057528743029562L;

	private List<MyAccount> accountDetails;

	/**
	 * count is stored apart from accountDetails, and nothing here keeps it equal to the list's
	 * size.
	 */
	private int count;

	public MyAccountPagination() {
	}

	public List<MyAccount> getAccountDetails() {
		return accountDetails;
	}

	public int getCount() {
		return count;
	}

	public void setAccountDetails(List<MyAccount> accountDetails) {
		this.accountDetails = accountDetails;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		// The labels read myAccounts and accountsCount rather than the field names, so log output
		// does not match the getter names.
		return "MyAccountPagination [myAccounts=" + accountDetails
				+ ", accountsCount=" + count + "]";
	}

	public MyAccountPagination(List<MyAccount> accountDetails, int count) {
		super();
		this.accountDetails = accountDetails;
		this.count = count;
	}

}
