/*
 * Shows the user's collection figures as two plain text lists, one for flows and one for
 * recoveries, fetched from the server when the screen opens. onCreate sets the theme, builds the
 * views and listeners, and requests MY_COLLECTIONS only when the device is online. onTaskCompleted
 * turns the reply into one row per entry. The bank logo opens an external link, the toggle logs
 * out, and back leads to Home.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionReco;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.encollect_Lendinkart.R;

public class MyCollectionActivity extends Activity implements OnTaskCompleted {
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private LinearLayout flowRows, recoRows;
	/**
	 * A static handler that each onCreate replaces with one bound to the new instance. A message
	 * whose what is 0 finishes that instance, and other values are ignored.
	 */
	private static Handler exitHandler; 
	
	private void clickListener(){
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motion) {
                int action = motion.getAction();
                // ACTION_DOWN has to be consumed for the matching ACTION_UP to arrive. The logo is
                // dimmed while pressed and restored on release, and only the release opens the
                // link or shows the offline alert.
                switch (action) {
                case MotionEvent.ACTION_DOWN:
                	myBankLogo.setAlpha(0.6F);
                    return true;
                case MotionEvent.ACTION_UP:
                	myBankLogo.setAlpha(1.0F);
                	if(CommonHelper.isOnline(getApplicationContext())){
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						MyCollectionActivity.this.startActivity(i);
                	}else{
                		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"", "Need internet connection to complete this action.");
                	}
                    return true;
                }
                return false;
            }
        });
		
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyCollectionActivity.this);
					
			}
		});
	}
	
	private void initializeAllViews(){
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,this);
		flowRows = (LinearLayout) findViewById(R.id.myCollectionFlows);
		recoRows = (LinearLayout) findViewById(R.id.myCollectionRecos);
	}
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Home.class));
		// With false, the task moves back only if this activity is its root. The activity is then
		// finished either way, so the Home screen started just above is the one left.
		this.moveTaskToBack(false);
		finish();
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that the inflated views
		// use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycollection_main);
		// Installs a VM policy with no checks enabled, replacing whatever policy was set before.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        MyCollectionActivity.this.finish();
                        break;
                }
            }
        };
		initializeAllViews();
		clickListener();
		if (CommonHelper.isOnline(getApplicationContext()))
			ServerAPIWrapper.getMyCollections(this, "{}");
		else
			CommonHelper.showCustomAlert(this, getLayoutInflater(), "", "Need internet connection to complete this action.");
	}

	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
		// Replies for any other URL are ignored.
		if (!url.equals(EcollectConstants.MY_COLLECTIONS))
			return;
		// On 200 the whole body is parsed as MyCollectionsDetails. Rows are appended to whatever
		// each container already holds: flows with their pos percentage and recoveries with their
		// ror percentage.
		if (errorCode == 200) {
			MyCollectionsDetails details = new Gson().fromJson(response, MyCollectionsDetails.class);
			for (MyCollectionFlow f : details.getMyCollectionFlow())
				addRow(flowRows, f.getFlows(), f.getUnit(), f.getPos(), f.getPosPercentage());
			for (MyCollectionReco r : details.getMyCollectionReco())
				addRow(recoRows, r.getReco(), r.getUnit(), r.getPos(), r.getRorPercentage());
		} else {
			HomeFragment.showRequestError(this, errorCode);
		}
	}

	/**
	 * Adds one padded text line. For name B1, unit 10, pos 5000 and percentage 12.5 the row reads
	 * B1 | 10 | 5000 | 12.5 %. The padding values are in pixels.
	 */
	private void addRow(LinearLayout rows, String name, String unit, String pos, String percentage) {
		TextView row = new TextView(this);
		row.setPadding(24, 8, 24, 8);
		row.setText(name + " | " + unit + " | " + pos + " | " + percentage + " %");
		rows.addView(row);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through onBackPressed and reported as consumed; other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();//start the counter
	}
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}
	
	@Override
	 public void onUserInteraction() {
	}

	@Override
	public void onStop() {
		super.onStop();
	}



}
