package com.solvavel.e2e.activity.converts;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class Login extends FragmentActivity {

	/** The server's primary language (system settings) to the locale ResetPasswordStepTwo sets. */
	public static Map<String, String> map = new HashMap<String, String>();

	static {
		map.put("English", "en");
		map.put("Hindi", "hi");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commit();
	}
}
