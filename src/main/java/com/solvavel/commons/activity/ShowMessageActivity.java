package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_Lendinkart.R;

/** Shows the outcome of a change: the "headerText" and "message" extras, then back to Home. */
public class ShowMessageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_message);
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.showMessageHeader)).setText(extras.getString("headerText"));
		((TextView) findViewById(R.id.showMessageText)).setText(extras.getString("message"));
		findViewById(R.id.showMessageOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ShowMessageActivity.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
		});
	}
}
