package com.solvavel.commons.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvavel.commons.pojo.User;

/**
 * Keeps the signed-in user's name and token in the "UserInfo" preferences.
 */
public class CommonDAO {

	private static CommonDAO commonDAO;
	private final Context context;

	private CommonDAO(Context context) {
		this.context = context.getApplicationContext();
	}

	public static CommonDAO getInstance(Context context) {
		if (commonDAO == null)
			commonDAO = new CommonDAO(context);
		return commonDAO;
	}

	public void insertTokenDetails(User user) {
		SharedPreferences.Editor editor = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
		editor.putString("userName", user.getUser_name());
		editor.putString("token", user.getAccess_token());
		editor.commit();
	}
}
