/*
 * Lists the feedback records handed over in the launching intent and lets the user preview an
 * image belonging to one of them. onCreate reads the extras, binds the views, attaches a
 * LastThreeFeedBackAdapter to the ListView and wires the navigation controls. onClickEvent asks
 * the commons ServerAPIWrapper for an image by name. The bitmap reply arrives in
 * onFileRequestCompleted, which opens a preview dialog only for image-name requests that return
 * 200 or 201. Text-task replies and file replies are ignored.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.interfaces.OnclickItem;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.LastThreeFeedBackAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.encollect_Lendinkart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonHelpers;

public class ViewLastThreeFeedBackActivity extends Activity implements
		OnTaskCompleted, OnFileRequestCompleted,OnclickItem {

	private ToggleButton logOut;
	private Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	private ImageView myBankLogo;
	/**
	 * Also used as the title of the offline alert shown from the logo.
	 */
	private final String TAG = "ViewLastThreeFeedBackActivity";

	/**
	 * Set in onCreate; a what of 0 finishes this instance.
	 */
	private Handler exitHandler;

	private String accountNumber;

	private ListView feedbackListView;
	private List<Feedback> feedbackList;

	private List<Feedback> feedbackListDescOrder = new ArrayList<>();

	/**
	 * Extra key for the feedback list; getParcelableArrayListExtra requires Feedback to be
	 * Parcelable.
	 */
	private final String FEEDBACKLIST = "feedbackResultsList";

	private final String UPDATEFEEDBACK = "updateFeedback";
	private final String UPDATEFEEDBACKFROMDASHBOARDACTIVITY = "UpdateFeedBackFromDashboardActivity";
	private final String ACCOUNTNUMBERBACK = "accountNumber";
	private final String ACCOUNTDETAILSACTIVITY = "AccountDetailsActivity";

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		// The theme and the no-title feature are set before setContentView. Window features must
		// be requested before content is added, and the layout inflates with the active theme.
		setTheme(AppUtils.getTheme(this));
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewlastthreefeedbackmain);

		// A VmPolicy built with no detections replaces any active VM policy, so no VM checks apply
		// from here on.
		StrictMode
				.setVmPolicy(new StrictMode.VmPolicy.Builder()
						.build());
		super.onCreate(savedInstanceState);

		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (msg.what == 0) {
					ViewLastThreeFeedBackActivity.this.finish();
				}
			}
		};

		// Missing extras are only logged; accountNumber and feedbackList then stay null and setup
		// continues.
		try {
			Bundle bundle = getIntent().getExtras();

			accountNumber = bundle.getString("AccountNumber");
			feedbackList = getIntent().getParcelableArrayListExtra(FEEDBACKLIST);

		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeAllViews();

		// Adapter failures are swallowed here and inside fillDataInAdapter, so the screen still
		// opens even when the list cannot be filled.
		try {
			fillDataInAdapter();
		} catch (Exception e) {

		}
		clickListener();

	}

	/**
	 * Asks for confirmation. Only a Yes button is set; it opens Home and finishes this screen.
	 */
	private void callHomePage() {

		AlertDialog.Builder builder = IssueReceiptHelper
				.defaultDialog(this,
						"Are you sure you want to go to the previous page ?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent in = new Intent(ViewLastThreeFeedBackActivity.this,
						Home.class);
				startActivity(in);
				finish();
			}
		});

		AlertDialog alertDialog = builder.create();
		CommonHelpers.showStyledDialog(0, alertDialog.getWindow(),
				alertDialog, 1);

	}

	private void clickListener() {
		// Every touch listener here follows one pattern. ACTION_DOWN dims the view and returns
		// true so that the matching ACTION_UP is delivered. ACTION_UP restores full alpha and
		// acts. Any other action returns false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);

					// MYBANK_URL opens in a viewer only when the device is online; otherwise an
					// alert says an internet connection is needed.
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent mybankIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(mybankIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				default:
					return false;
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ViewLastThreeFeedBackActivity.this);
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1.0);
					Intent in = new Intent(ViewLastThreeFeedBackActivity.this,
							Home.class);
					startActivity(in);
					// With false, the task moves back only if this activity is its root; finish
					// then removes this screen either way.
					moveTaskToBack(false);
					finish();
					return true;
				default:
					return false;
				}
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1.0);
					// This button goes straight back, while the toolbar back image asks for
					// confirmation first through callHomePage.
					onBackPressed();
					return true;
				default:
					return false;
				}
			}
		});

	}

	private void fillDataInAdapter() {
		try {

			LastThreeFeedBackAdapter feedbackAdapter = new LastThreeFeedBackAdapter(
					this, feedbackList);
			feedbackListView.setAdapter(feedbackAdapter);

		} catch (Exception e) {

		}
	}

	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		feedbackListView = (ListView) findViewById(R.id.feedbacklist);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		CustomTextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("");

		// The toolbar back image is looked up with the id from the crop module's R class.
		ImageView backbtn = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				callHomePage();
			}
		});

		// Next, reset and save stay dimmed at half alpha and get no listeners in this class.
		nextBtn.setAlpha((float) 0.5);
		resetBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
	}

	@Override
	public void onTaskCompleted(String request, String response, int statusCode) {
	}

	private void previewDocumentDialog(Bitmap result) {
		// Builds a transparent, untitled dialog that touches outside it do not close; the close
		// button dismisses it.
		final Dialog previewdialog = new Dialog(ViewLastThreeFeedBackActivity.this);
		previewdialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		previewdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		previewdialog.setCanceledOnTouchOutside(false);
		previewdialog.setContentView(R.layout.documentviewpopup);
		ImageView previewImage = (ImageView) previewdialog
				.findViewById(R.id.documentImageView);
		previewImage.setImageBitmap(result);

		Button closebtn = (Button) previewdialog
				.findViewById(R.id.closebutton);
		closebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previewdialog.dismiss();
			}
		});
		previewdialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed and routed to onBackPressed, so it behaves like
		// backBtn.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onUserInteraction() {

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();

	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onFileRequestCompleted(String request, File response,
			int statusCode) {

	}

	@Override
	public void onFileRequestCompleted(String request, Bitmap bmp,
			int statusCode) {
		// Only image-by-name replies with status 200 or 201 open the preview; other requests and
		// status codes are dropped.
		if (request.contains(CommonECollectURLs.GET_IMAGE_Name)) {
			if (statusCode == 200 || statusCode == 201) {
				previewDocumentDialog(bmp);
			}
		}
	}

	@Override
	public void onClickEvent(String name){
		// The empty last argument is passed as is; the bitmap reply comes back through
		// onFileRequestCompleted.
		ServerAPIWrapper.getImageByName(ViewLastThreeFeedBackActivity.this, name, "");
	}
}
