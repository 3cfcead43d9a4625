package com.solvavel.commons.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.adapter.CustomeRoleSpinnerAdapter;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Role;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_Lendinkart.R;

import org.json.JSONObject;

import java.util.List;

import unnamed.CommonHelpers;

public class LoginFragment extends Fragment implements OnTaskCompleted {

	private EditText loginEmail, loginPassword;
	private Spinner loginRole;
	private String userEmail, password;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.login, container, false);
		loginEmail = view.findViewById(R.id.loginEmail);
		loginPassword = view.findViewById(R.id.loginPassword);
		Button loginButton = view.findViewById(R.id.loginButton);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userEmail = loginEmail.getText().toString().trim();
				password = loginPassword.getText().toString();
				if (userEmail.equals("") || password.equals("")) {
					CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Enter Email Id and Password");
				} else if (CommonHelper.isOnline(getActivity())) {
					ServerAPIWrapper.getKeyDetailsAPI(LoginFragment.this, getActivity());
				} else {
					CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Need internet connection to complete this action.");
				}
			}
		});
		loginRole = view.findViewById(R.id.loginRole);
		ServerAPIWrapper.getRoles(getActivity(), "");
		view.findViewById(R.id.loginForgotPassword).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userEmail = loginEmail.getText().toString().trim();
				if (userEmail.equals("")) {
					CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Enter Email Id");
				} else if (CommonHelper.isOnline(getActivity())) {
					try {
						ServerAPIWrapper.sendEmailToServer(getActivity(), new JSONObject().put("email", userEmail).toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Need internet connection to complete this action.");
				}
			}
		});
		return view;
	}

	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
		if (errorCode == 200) {
			try {
				if (url.equals(EcollectConstants.GET_ENCRYPTION_KEY)) {
					JSONObject key = new JSONObject(response);
					String iv = ResetPasswordStepTwo.getProperty("iv", getActivity());
					JSONObject jsonObject = new JSONObject();
					jsonObject.accumulate("emailid", ResetPasswordStepTwo.encrypt(userEmail, key.getString("key"), iv));
					jsonObject.accumulate("password", ResetPasswordStepTwo.encrypt(password, key.getString("key"), iv));
					jsonObject.accumulate("ReferenceId", key.getString("referenceId"));
					ServerAPIWrapper.authenticateLoginOtp(this, jsonObject.toString(), getActivity());
				} else if (url.equals(EcollectConstants.LOGIN_OTP)) {
					Intent intent = new Intent(getActivity(), ResetPasswordStepTwo.class);
					intent.putExtra("userEmail", userEmail);
					intent.putExtra("password", password);
					intent.putExtra("fromWhere", "Login");
					// The device's last known location goes with the attendance; without one it stays 0.0 / 0.0.
					Location location = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? null
							: ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (location != null) {
						intent.putExtra("lat", location.getLatitude());
						intent.putExtra("long", location.getLongitude());
					}
					startActivity(intent);
				} else if (url.startsWith(CommonECollectURLs.GETROLES)) {
					List<Role> roles = new Gson().fromJson(response, new TypeToken<List<Role>>() {}.getType());
					loginRole.setAdapter(new CustomeRoleSpinnerAdapter(getActivity(), roles));
				} else if (url.equals(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE)) {
					// Reset mode of ResetPasswordStepTwo: no "fromWhere"
					Intent intent = new Intent(getActivity(), ResetPasswordStepTwo.class);
					intent.putExtra("userEmail", userEmail);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (errorCode == 0) {
			CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", "Couldn't establish internet connection.");
		} else {
			try {
				JSONObject error = new JSONObject(response);
				String message = error.has("message") ? error.getString("message") : error.getString("error_description");
				if (message.equalsIgnoreCase("invalid_username_or_password"))
					message = "Invalid user name and password combination.";
				CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", message);
			} catch (Exception e) {
				CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), "", CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
			}
		}
	}
}
