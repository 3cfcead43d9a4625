/*
 * Holds the signed-in agent's name, token, expiry, ids and role. getInstance gives one lazily
 * created shared object, and it is synchronized so racing first calls still build only one.
 */
package com.solvavel.commons.pojo;

import java.util.Date;

/** The signed-in agent and the token the server issued. */
public class User {

	/**
	 * Gson reads of "tokenDetails", as in HomeFragment, make separate User objects that this field
	 * never sees.
	 */
	private static User instance;

	/**
	 * The field names double as the stored JSON keys, so renaming one loses that value from saved
	 * sessions.
	 */
	private String user_name;
	private String access_token;
	private Date token_expiry;
	// Kept in memory only: Gson leaves transient fields out of the stored "tokenDetails".
	private transient String password;
	private String customId;
	private String fullName;
	private String role;

	public static synchronized User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setToken_expiry(Date token_expiry) {
		this.token_expiry = token_expiry;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setRole(String role) {
		this.role = role;
	}
}
