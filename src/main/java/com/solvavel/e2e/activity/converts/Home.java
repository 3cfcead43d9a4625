package com.solvavel.e2e.activity.converts;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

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
	public void onTaskCompleted(String url, String response, int status) {
		// The agent's accounts, kept for My Accounts without a connection.
		if (url.equals(EcollectConstants.GETACCOUNTDETAILS) && status == 200) {
			List<AccountDetails> accounts = new Gson().fromJson(response, new TypeToken<List<AccountDetails>>() { }.getType());
			EcollectDAO dao = EcollectDAO.getInstance(this);
			dao.deleteAccountNumbers();
			dao.storeAccountDetails(accounts);
		}
	}
}
