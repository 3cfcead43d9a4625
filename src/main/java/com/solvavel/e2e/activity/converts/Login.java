package com.solvavel.e2e.activity.converts;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class Login extends FragmentActivity implements OnTaskCompleted {

	/** The server's primary language (system settings) to the locale ResetPasswordStepTwo sets. */
	public static Map<String, String> languageToLocale = new HashMap<String, String>();

	static {
		languageToLocale.put("English", "en");
		languageToLocale.put("Hindi", "hi");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commit();
	}

	/** Replies to the calls LoginFragment makes with this activity as their context (roles, forgotten password). */
	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
		((OnTaskCompleted) getSupportFragmentManager().findFragmentById(android.R.id.content)).onTaskCompleted(url, response, errorCode);
	}
}
