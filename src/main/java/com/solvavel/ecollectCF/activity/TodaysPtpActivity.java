/*
 * Fetches today's promises to pay when online and shows them in a list. The same reply body is
 * parsed twice: once into adapter rows, once into time records stored under the signed-in agent's
 * name. When offline, only an alert shows and no request is made.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.adapter.TodaysPtpAdapter;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.pojo.TodayPTPResponse;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_Lendinkart.R;

import java.util.List;

/** Today's promises to pay; their times are kept for the PTP reminder (WorkerNotification). */
public class TodaysPtpActivity extends Activity implements OnTaskCompleted {

	private ListView ptpList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and any inflation, otherwise the default
		// theme applies to the views.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todays_ptp);
		ptpList = (ListView) findViewById(R.id.todaysPtpList);
		if (CommonHelper.isOnline(getApplicationContext()))
			ServerAPIWrapper.getTodaysPtpDetails(this, "");
		else
			CommonHelper.showCustomAlert(this, getLayoutInflater(), "", "Need internet connection to complete this action.");
	}

	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
		if (!url.equals(EcollectConstants.TODAY_PTP_DETAILS))
			return;
		if (errorCode == 200) {
			Gson gson = new Gson();
			List<TodayPTPResponse> ptps = gson.fromJson(response, new TypeToken<List<TodayPTPResponse>>() {}.getType());
			ptpList.setAdapter(new TodaysPtpAdapter(this, ptps));
			// Reading the same JSON as TodaysPTP keeps only what that class maps, so the list and
			// the stored times come from one response without a second request.
			List<TodaysPTP> times = gson.fromJson(response, new TypeToken<List<TodaysPTP>>() {}.getType());
			EcollectDAO.getInstance(this).storePtpData(times, HomeFragment.agentObj.getUser_name());
		} else {
			// Every non-200 code, 401 included, goes to HomeFragment.showRequestError.
			HomeFragment.showRequestError(this, errorCode);
		}
	}
}
