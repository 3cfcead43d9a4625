/*
 * Hosts HomeFragment and handles the replies of requests started from it. Only on first creation
 * does it add the fragment and enqueue a unique periodic worker every 15 minutes, which KEEP
 * leaves alone if it is already enqueued. onTaskCompleted routes by URL: account details are
 * stored, the performance report and last-three-feedback replies open their screens, and 401 ends
 * the session.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.MyPerformanceReport;
import com.solvavel.ecollectCF.autosync.WorkerNotification;
import com.solvavel.ecollectCF.activity.ViewLastThreeFeedBackActivity;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Home extends FragmentActivity implements OnTaskCompleted {

	public static boolean isUgro;
	/** The account number typed when Last three feedbacks was tapped, for its reply. */
	public static String lastThreeFeedbackAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView, so the views inflate with this theme.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Skipped on recreation, where the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.homeContainer, new HomeFragment()).commit();
			// The PTP reminder, from sign-in on
			WorkManager.getInstance(this).enqueueUniquePeriodicWork("PTPReminder", ExistingPeriodicWorkPolicy.KEEP,
					new PeriodicWorkRequest.Builder(WorkerNotification.class, 15, TimeUnit.MINUTES).build());
		}
	}

	/** The account number typed on Home for the feedback screens. */
	public static String feedbackAccountNumber(Activity activity) {
		// Works only with an activity whose layout holds feedbackAccountNumber.
		return ((EditText) activity.findViewById(R.id.feedbackAccountNumber)).getText().toString().trim();
	}

	@Override
	public void onTaskCompleted(String url, String response, int status) {
		// The agent's accounts, kept for My Accounts without a connection.
		if (url.equals(EcollectConstants.GETACCOUNTDETAILS) && status == 200) {
			// Non-200 replies to this URL fall through every branch, so the stored list is kept.
			List<AccountDetails> accounts = new Gson().fromJson(response, new TypeToken<List<AccountDetails>>() { }.getType());
			EcollectDAO dao = EcollectDAO.getInstance(this);
			// Old rows are deleted first, so the reply replaces the list instead of adding to it.
			dao.deleteAccountNumbers();
			dao.storeAccountDetails(accounts);
		} else if (url.contains(E2EConstants.GET_MYPERFORMANCE_SUPERVISOR)) {
			if (status == 200) {
				startActivity(new Intent(this, MyPerformanceReport.class).putExtra("reportData", response)
						.putExtra("selected", HomeFragment.profileDetails.getFullName()));
			} else if (status == 401) {
				HomeFragment.logout401error(this);
			} else {
				CommonHelper.showCustomAlert(this, getLayoutInflater(), "My Performance", status == 0
						? "Couldn't establish internet connection." : "Error Code : " + status + " " + response);
			}
		} else if (url.equals(EcollectConstants.VIEW_LAST_THREE_FEEDBACK) && status == 200) {
			// The reply is an object; only its "lastNTrailDetails" array becomes Feedback items.
			ArrayList<Feedback> feedbacks = new Gson().fromJson(JsonParser.parseString(response).getAsJsonObject().get("lastNTrailDetails"),
					new TypeToken<ArrayList<Feedback>>() {}.getType());
			startActivity(new Intent(this, ViewLastThreeFeedBackActivity.class).putExtra("AccountNumber", lastThreeFeedbackAccount)
					.putParcelableArrayListExtra("feedbackResultsList", feedbacks));
		} else if (url.equals(EcollectConstants.VIEW_LAST_THREE_FEEDBACK) && status == 401) {
			HomeFragment.logout401error(this);
		} else if (url.equals(EcollectConstants.VIEW_LAST_THREE_FEEDBACK)) {
			CommonHelper.showCustomAlert(this, getLayoutInflater(), "Home", "Error Code : " + status + " " + response);
		}
	}
}
