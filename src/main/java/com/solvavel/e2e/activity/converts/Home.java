package com.solvavel.e2e.activity.converts;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.MyPerformanceReport;
import com.solvavel.encollect_Lendinkart.R;

public class Home extends FragmentActivity implements OnTaskCompleted {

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

	@Override
	public void onTaskCompleted(String url, String body, int status) {
		if (url.contains(E2EConstants.GET_MYPERFORMANCE_SUPERVISOR)) {
			if (status == 200) {
				startActivity(new Intent(this, MyPerformanceReport.class).putExtra("reportData", body)
						.putExtra("selected", HomeFragment.profileDetails.getFullName()));
			} else if (status == 401) {
				HomeFragment.logout401error(this);
			} else {
				CommonHelper.showCustomAlert(this, getLayoutInflater(), "My Performance", status == 0
						? "Couldn't establish internet connection." : "Error Code : " + status + " " + body);
			}
		}
	}
}
