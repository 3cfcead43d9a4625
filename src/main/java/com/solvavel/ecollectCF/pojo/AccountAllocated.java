/*
 * Plain holder with a getter and setter per field and no checks. The id is an Integer, so it reads
 * null until set rather than 0.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * An account allocated to the agent.
 */
public class AccountAllocated {

	private Integer id;
	private String accountNo;
	private String fullName;

	public Integer getId() {
		return id;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getFullName() {
		return fullName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
