package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_Lendinkart.R;

/** Shown when the profile says the signed-in user is not verified yet; OK goes back to Login. */
public class OTPConfirmationActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otp_confirmation);
		findViewById(R.id.otpConfirmationOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OTPConfirmationActivity.this, Login.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}
		});
	}
}
