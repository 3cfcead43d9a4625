package com.solvavel.commons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.encollect_Lendinkart.R;

import org.json.JSONArray;

/**
 * The agent's basic details as the server holds them. A new mobile number gets a verification code
 * and is confirmed with it in UpdateMobileNumberActivity.
 */
public class BasicDetailsFragment extends Fragment implements OnTaskCompleted {

	public static ProfileDetails basicDetails;

	private TextView mobileNumber;
	private EditText newMobileNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.basic_details, container, false);
		mobileNumber = view.findViewById(R.id.basicDetailsMobile);
		newMobileNumber = view.findViewById(R.id.basicDetailsNewMobile);
		view.findViewById(R.id.basicDetailsSendCode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String number = newMobileNumber.getText().toString().trim();
				if (basicDetails == null || number.equals("")) {
					CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Enter Mobile Number");
				} else if (CommonHelper.isOnline(getActivity())) {
					ServerAPIWrapper.postToResendVerificationCode(getActivity(), basicDetails.getId());
					startActivity(new Intent(getActivity(), UpdateMobileNumberActivity.class).putExtra("newMobileNumber", number));
				} else {
					CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Need internet connection to complete this action.");
				}
			}
		});
		ServerAPIWrapper.getMyProfile(getActivity(), HomeFragment.agentObj.getAccess_token(), this);
		return view;
	}

	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
		if (!url.endsWith(CommonECollectURLs.GET_MY_PROFILE) || getActivity() == null)
			return;
		if (errorCode == 200) {
			try {
				basicDetails = new Gson().fromJson(new JSONArray(response).get(0).toString(), ProfileDetails.class);
				mobileNumber.setText(basicDetails.getPrimaryMobileNumber());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			HomeFragment.showRequestError(getActivity(), errorCode);
		}
	}
}
