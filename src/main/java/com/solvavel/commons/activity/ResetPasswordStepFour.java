package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.encollect_Lendinkart.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelpers;

/** Last step of the password reset: the new password goes to the server with the e-mail and the code sent to it. */
public class ResetPasswordStepFour extends Activity implements OnTaskCompleted {

	private EditText newPassword, confirmPassword;
	private String userEmail, code;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_four);
		Bundle bundle = getIntent().getExtras();
		userEmail = bundle.getString("userEmail");
		code = bundle.getString("code");
		newPassword = findViewById(R.id.newPassword);
		confirmPassword = findViewById(R.id.confirmPassword);
		findViewById(R.id.resetPasswordBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String password = newPassword.getText().toString();
				if (password.equals("")) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Enter new password");
				} else if (!password.equals(confirmPassword.getText().toString())) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Passwords do not match");
				} else if (CommonHelper.isOnline(getApplicationContext())) {
					ServerAPIWrapper.sendResetPassword(ResetPasswordStepFour.this, createResetJson(password));
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
				}
			}
		});
	}

	private String createResetJson(String password) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("email", userEmail);
			jsonObject.put("code", code);
			jsonObject.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
		if (!url.equals(CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE))
			return;
		if (errorCode == 200) {
			CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), "", "Password changed successfully. Please login with the new password.");
			Intent intent = new Intent(ResetPasswordStepFour.this, Login.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else if (errorCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
		} else {
			try {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", new JSONObject(response).getString("message"));
			} catch (JSONException e) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
			}
		}
	}
}
