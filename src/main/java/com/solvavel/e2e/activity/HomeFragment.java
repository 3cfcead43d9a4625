/*
 * Inflates the home screens, loads the agent and profile from shared preferences into static
 * fields, and requests the account details when signed in and online. Each child of homeScreens
 * uses this fragment as its click listener, and onClick maps the view id to a screen, a request or
 * logout. Home.onTaskCompleted handles the account, performance and last-three-feedback replies.
 * The static error helpers turn a failed reply's status into a logout or an alert.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.User;
import com.solvavel.ecollectCF.activity.MyCaseSearch;
import com.solvavel.ecollectCF.activity.RepoCaseDetails;
import com.solvavel.ecollectCF.activity.MyAccountSupervisor;
import com.solvavel.ecollectCF.activity.MyAccountsMainActivity;
import com.solvavel.ecollectCF.activity.MyCollectionActivity;
import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.lasttrails.ViewLastNFeedBackActivity;
import com.solvavel.encollect_Lendinkart.R;

import unnamed.CommonHelpers;

/** Home's list of screens; holds the signed-in agent for every screen's requests. */
public class HomeFragment extends Fragment implements View.OnClickListener {

	/**
	 * Static so requests elsewhere, such as ServerAPIWrapper's Bearer value, can read it without
	 * this fragment; null before onCreateView or when nothing is stored.
	 */
	public static User agentObj;
	public static boolean isRepossession;
	/**
	 * Home reads its full name for the performance report; null when no profile is stored.
	 */
	public static ProfileDetails profileDetails;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_fragment, container, false);
		Gson gson = new Gson();
		SharedPreferences tokenPref = getActivity().getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
		// Reread on each view creation, so a newer stored token replaces the old agentObj.
		agentObj = gson.fromJson(tokenPref.getString("tokenDetails", null), User.class);
		SharedPreferences profilePref = getActivity().getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
		profileDetails = gson.fromJson(profilePref.getString("profileDetails", null), ProfileDetails.class);
		// No token or no connection means no request, which leaves the stored account list as it
		// was.
		if (agentObj != null && CommonHelper.isOnline(getActivity())) {
			ServerAPIWrapper.getAccountDetails(getActivity(), "{}");
		}
		ViewGroup screens = view.findViewById(R.id.homeScreens);
		// Only direct children get the listener; deeper views need their own.
		for (int i = 0; i < screens.getChildCount(); i++) {
			screens.getChildAt(i).setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.homeMyCase:
			case R.id.homeMyCaseQueue:
			case R.id.homeMyRepossession:
			case R.id.homeMyQueue:
				// These four views must be Buttons for the cast. The label goes as "type", so
				// MyCaseSearch tells them apart by text, and renaming a label changes what it
				// receives.
				startActivity(new Intent(getActivity(), MyCaseSearch.class).putExtra("type", ((Button) v).getText().toString()));
				break;
			case R.id.homeCreateRepossession:
				startActivity(new Intent(getActivity(), RepoCaseDetails.class).putExtra("header", "Create Repossession"));
				break;
			case R.id.homeMyAccounts:
				startActivity(new Intent(getActivity(), MyAccountsMainActivity.class));
				break;
			case R.id.homeSupervisor:
				startActivity(new Intent(getActivity(), MyAccountSupervisor.class));
				break;
			case R.id.homePerformanceReport:
				// Home receives the report and opens MyPerformanceReport with it.
				ServerAPIWrapper.getMyPerformanceReport(getActivity(), "{}");
				break;
			case R.id.homeMyCollections:
				startActivity(new Intent(getActivity(), MyCollectionActivity.class));
				break;
			case R.id.homeLastThreeFeedback:
				// The typed number is stored in Home before the request, so the reply handler can
				// pass it on to the feedback list.
				ServerAPIWrapper.getLastThreeFeedbackDetails(getActivity(), Home.lastThreeFeedbackAccount = Home.feedbackAccountNumber(getActivity()));
				break;
			case R.id.homeLastNTrails:
				startActivity(new Intent(getActivity(), ViewLastNFeedBackActivity.class).putExtra("AccountNumber", Home.feedbackAccountNumber(getActivity())));
				break;
			case R.id.homeLogout:
				CommonHelper.logout(getActivity());
				break;
			case R.id.homeChangeMobile:
				// Kept on the back stack, so Back returns to the home list.
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, new BasicDetailsFragment()).addToBackStack(null).commit();
				break;
			case R.id.homeTodaysPtp:
				startActivity(new Intent(getActivity(), TodaysPtpActivity.class));
				break;
		}
	}

	/** The server refused the token: the session is over. */
	public static void logout401error(Activity activity) {
		Toast.makeText(activity, "Session expired. Please login again.", Toast.LENGTH_LONG).show();
		CommonHelper.logout(activity);
	}

	/** A failed request as the screens show it: 401 ends the session, 0 is no connection, any other status its code. */
	public static void showRequestError(Activity activity, int status) {
		// 401 is checked first, so an expired token always ends in logout and never in an alert.
		if (status == 401) {
			logout401error(activity);
		} else if (status == 0) {
			CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "Couldn't establish internet connection.");
		} else {
			// For example, status 500 shows an alert built from "Error Code : ", the code and the
			// fixed message.
			CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", CommonHelpers.concatFour("Error Code : ", status, " ", " Unknown Error. Contact Administrator. "));
		}
	}
}
