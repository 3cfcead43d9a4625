package com.solvavel.e2e.activity.converts;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_Lendinkart.R;

public class Home extends FragmentActivity {

	public static boolean isUgro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.homeContainer, new HomeFragment()).commit();
		}
	}
}
