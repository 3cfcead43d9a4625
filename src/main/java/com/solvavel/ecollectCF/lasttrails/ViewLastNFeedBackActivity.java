/*
 * Shows one account's past feedback trails five at a time and lets the user page through them,
 * filter the current page, and preview an attached image. onCreate reads the account number from
 * the launching intent, wires the views and listeners, then requests the first page;
 * onTaskCompleted parses the JSON reply with Gson, replaces feedbackList and the total count, and
 * rebuilds the list adapter. The paging fields skip, take and totalrecordsAddition are shared by
 * the next and previous listeners, apiCallLastNTrails and setTotalData, so they must move
 * together. onClickEvent requests an image by file name, and a successful reply to that request
 * opens a preview dialog.
 */
package com.solvavel.ecollectCF.lasttrails;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.interfaces.OnclickItem;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.lasttrails.OnSwipeTouchListener;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.ecollectCF.trails.LastNFeedBackAdapter;
import com.solvavel.encollect_Lendinkart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonHelpers;

/**
 * Acts as the listener for three callbacks: the trails page response, an item's file-name click,
 * and the image download result.
 */
public class ViewLastNFeedBackActivity extends Activity implements
		OnTaskCompleted, OnclickItem,OnFileRequestCompleted {
	private final String TAG = ViewLastNFeedBackActivity.class.getSimpleName();
	private ToggleButton logOut;
	private Button saveBtn, resetBtn, nextBtn, backBtn, homeBtn;
	private ImageView myBankLogo;
	private LinearLayout mainlayout;
	private ListView feedbackListView;
	private EditText noofvalues;
	public TrailsNObject trailsNObject;
	private TextView totalaccounts, nextListBtn, prevListBtn, totalRecordTV;
	private EditText search;
	private int totalinonescreen;
	private String accountNumber;
	private List<Feedback> feedbackListDescOrder = new ArrayList<Feedback>();
	private final String FEEDBACKLIST = "feedbackResultsList";
	private final String UPDATEFEEDBACK = "updateFeedback";
	private final String UPDATEFEEDBACKFROMDASHBOARDACTIVITY = "UpdateFeedBackFromDashboardActivity";
	/**
	 * This instance's handler. Message 0 finishes this instance.
	 */
	private Handler exitHandler;
	private final String ACCOUNTNUMBERBACK = "accountNumber";
	private final String ACCOUNTDETAILSACTIVITY = "AccountDetailsActivity";
	/**
	 * Holds only the current page of trails, replaced as a whole on each successful response; it
	 * is null until the first one arrives.
	 */
	private ArrayList<LastNTrailsPojo> feedbackList;
	/**
	 * skip is the zero-based page index, take is the page size, and totalrecordsAddition is the
	 * number of records before the current page, kept equal to skip * take by the paging
	 * listeners.
	 */
	private int skip = 0, take = 0, totalrecordsAddition = 0;
	/**
	 * Static, so the total count is shared by every instance of this activity and outlives a
	 * single screen.
	 */
	private static int totalNoOfRecords;
	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
        // Theme and the no-title feature are applied before setContentView because window features
        // must be requested before content is added.
        setTheme(AppUtils.getTheme(this));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.viewlastthreefeedbackmain_new);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		super.onCreate(savedInstanceState);
		// Page size; take and the offset arithmetic in apiCallLastNTrails and setTotalData all
		// derive from it.
		totalinonescreen = 5;
		/*
		 * Handler that finishes this activity on message 0
		 */

		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					finish();
					break;
				}
			}
		};
		take = totalinonescreen;
		try {
			// Without extras this throws, the exception is only printed, and accountNumber stays
			// null for the request.
			accountNumber = getIntent().getExtras().getString("AccountNumber");
		} catch (Exception e) {
			e.printStackTrace();
		}
		initializeAllViews();
		try {
			// No page has been received yet, so nothing is listed here; the list is filled when
			// onTaskCompleted gets data.
			fillDataInAdapter();
		} catch (Exception exception) {
		}
		clickListener();
		// First request uses skip 0, that is offset 0 with five records.
		apiCallLastNTrails();
	}

	/*
	 * Method for making API call for last N Trails details
	 */

	private void apiCallLastNTrails() {
		try {
			if (CommonHelper.isOnline(this)) {
				// Offset is the page index times the page size, so skip 2 requests five records
				// starting at offset 10; the activity itself is passed as the callback target for
				// the reply.
				ServerAPIWrapper.getLastNFeedbackDetails(this, accountNumber,
						take, skip * totalinonescreen);
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								"Couldn't establish internet connection.");
			}
		} catch (Exception e) {
		}
	}

	/*
	 * Method for implementing on-click listeners
	 */

	private void clickListener() {
		// Swipes only show a toast naming the direction; they do not change pages.
		mainlayout
				.setOnTouchListener(new OnSwipeTouchListener(
						ViewLastNFeedBackActivity.this) {
					public void onSwipeRight() {
						Toast.makeText(ViewLastNFeedBackActivity.this, "right",
								Toast.LENGTH_SHORT).show();
					}

					public void onSwipeLeft() {
						Toast.makeText(ViewLastNFeedBackActivity.this, "left",
								Toast.LENGTH_SHORT).show();
					}

				});
		// Each edit re-filters the current page: cleared text restores the full page, anything
		// else is matched by getAdapterdatabasedOnTextChange.
		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String Newtext = search.getText().toString().trim();
				if (Newtext.length() == 0) {
					fillDataInAdapter();
				} else {
					getAdapterdatabasedOnTextChange(Newtext);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		nextListBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The page is advanced first and rolled back if it would start past the total;
				// with 12 records, moving from offset 10 gives 15 >= 12, so skip returns to 2 and
				// next is disabled, while moving from offset 5 gives 10 < 12 and fetches.
				skip = skip + 1;
				totalrecordsAddition += take;
				if (totalrecordsAddition >= totalNoOfRecords) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "No records further.");
					totalrecordsAddition = totalrecordsAddition - take;
					skip = skip - 1;
					nextListBtn.setEnabled(false);
					prevListBtn.setEnabled(true);
				} else {
					prevListBtn.setEnabled(true);
					apiCallLastNTrails();
				}
			}
		});
		prevListBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					nextListBtn.setEnabled(true);
					// Allowed only when at least one full page lies before the current one, so the
					// first page cannot step back.
					if (skip >= 0 && totalrecordsAddition >= totalinonescreen) {
						skip = skip - 1;
						apiCallLastNTrails();
						// apiCallLastNTrails reads only skip, so lowering totalrecordsAddition
						// after the call still requests the correct offset.
						totalrecordsAddition = totalrecordsAddition - take;
					} else {
						prevListBtn.setEnabled(false);
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Previous Records Not found.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		/*
		 * Listener to implement bank logo functionality
		 */

		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN is what lets this listener receive the matching
				// ACTION_UP; the logo is dimmed while pressed and restored on release.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The bank page opens in an external viewer only when online; otherwise a
					// message is shown and nothing starts.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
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

		/*
		 * Listener to implement log out functionality
		 */

		logOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ViewLastNFeedBackActivity.this);
			}
		});

		/*
		 * Listener to implement home button functionality
		 */

		homeBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					Intent intent = new Intent(ViewLastNFeedBackActivity.this,
							Home.class);
					startActivity(intent);
					// Home is started, the task is sent to the background and this screen
					// finishes, so back from Home does not return here.
					moveTaskToBack(false);
					finish();
					return true;
				default:
					return false;
				}
			}
		});

		/*
		 * Listener to implement back button functionality
		 */

		backBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);
					// The on-screen back button goes through the same path as the hardware back
					// key.
					onBackPressed();
					return true;
				default:
					return false;
				}
			}
		});

	}

	/**
	 * Asks for confirmation before leaving; only the Yes button is set here, and it opens Home and
	 * finishes this screen.
	 */
	private void callHomePage() {
		AlertDialog.Builder builder = IssueReceiptHelper
				.defaultDialog(
						this,
						"Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(ViewLastNFeedBackActivity.this, Home.class);
						startActivity(intent);
						finish();
					}
				});
		AlertDialog alertDialog = builder.create();
		CommonHelpers.showStyledDialog(0, alertDialog.getWindow(),
				alertDialog, 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The shared counter is started on resume and on pause and cancelled on every user
		// interaction.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
	}

	/*
	 * Routes the hardware back key to onBackPressed
	 */

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the default handling does not also run after
		// onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * Method for filling up the data inside the List Adapter
	 */

	private void fillDataInAdapter() {
		try {
			// A non-empty page gets a fresh adapter and an updated range label; an empty page
			// leaves the list as is and dims and disables the next control; any exception,
			// including a list not yet loaded, is ignored.
			if (feedbackList.size() > 0) {
				LastNFeedBackAdapter feedbackAdapter = new LastNFeedBackAdapter(
						ViewLastNFeedBackActivity.this, feedbackList);
				feedbackListView.setAdapter(feedbackAdapter);
				setTotalData();
			}else{
				nextListBtn.setBackgroundResource(R.drawable.green_untapped_button);
				nextListBtn.setAlpha(0.5f);
				nextListBtn.setEnabled(false);
			}
		} catch (Exception e) {
		}
	}

	/*
	 * Method for updating the data inside the list-view adapter by searching
	 * for a specific text
	 */

	private void getAdapterdatabasedOnTextChange(String Newtext) {
		try {
			// Matching is a case-sensitive substring test over the current page only; collector
			// first names are searched only when no disposition code matches.
			if (feedbackList.size() > 0) {
				String dipositionCodeSearch = "";
				List<LastNTrailsPojo> codeMatches = new ArrayList<LastNTrailsPojo>();
				for (int idx = 0; idx < feedbackList.size(); idx++) {
					LastNTrailsPojo trail = feedbackList.get(idx);
					dipositionCodeSearch = trail.getDispositionCode();
					if (dipositionCodeSearch != null && dipositionCodeSearch.contains(Newtext)) {
						codeMatches.add(trail);
					}

				}
				if (codeMatches.size() > 0) {
					LastNFeedBackAdapter feedbackAdapter = new LastNFeedBackAdapter(
							ViewLastNFeedBackActivity.this, codeMatches);
					feedbackListView.setAdapter(feedbackAdapter);
					// The range label is replaced by the match count, for example 2 when two of
					// five trails match, and paging is disabled while filtered.
					noofvalues.setText("" + codeMatches.size());
					nextListBtn.setEnabled(false);
					prevListBtn.setEnabled(false);
				} else {
					String collectorNameSearch = "";
					List<LastNTrailsPojo> nameMatches = new ArrayList<LastNTrailsPojo>();
					for (int idx = 0; idx < feedbackList.size(); idx++) {
						LastNTrailsPojo trail = feedbackList.get(idx);
						collectorNameSearch = trail
								.getCollectorFirstName();
						if (collectorNameSearch != null
								&& collectorNameSearch.contains(Newtext)) {
							nameMatches.add(trail);
						}

					}
					// When neither field matches, the list and label keep whatever they showed
					// before this edit.
					if (nameMatches.size() > 0) {
						LastNFeedBackAdapter feedbackAdapter = new LastNFeedBackAdapter(
								ViewLastNFeedBackActivity.this, nameMatches);
						feedbackListView.setAdapter(feedbackAdapter);
						noofvalues.setText("" + nameMatches.size());
						nextListBtn.setEnabled(false);
						prevListBtn.setEnabled(false);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Method for initializing all ui components used in this Activity
	 */

	private void initializeAllViews() {
		mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		feedbackListView = (ListView) findViewById(R.id.feedbacklist);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		totalaccounts = (TextView) findViewById(R.id.totalAccounts);
		nextListBtn = (TextView) findViewById(R.id.nextlist);
		prevListBtn = (TextView) findViewById(R.id.previouslist);
		totalRecordTV = (TextView) findViewById(R.id.totalrecord);
		search = (EditText) findViewById(R.id.search);
		noofvalues = (EditText) findViewById(R.id.noofvalues);
		AppUtils.loadBankLogo(myBankLogo,this);
		CustomTextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("");
		// This image view is looked up with another module's resource class; a tap on it opens the
		// confirmation dialog rather than going back directly.
		ImageView back = (ImageView) this.findViewById(com.solvavel.crop.R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callHomePage();
			}
		});
		// These three buttons are only dimmed here; no listeners are attached to them in this
		// activity.
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	/*
	 * to show preview of the document in dialog box(image viewer)
	 */

	private void previewDocumentDialog(Bitmap d) {
		final Dialog dialog = new Dialog(this);
		// Transparent background, no title and no cancel on outside touch, so the close button is
		// the way the preview is dismissed by touch.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView document = (ImageView) dialog
				.findViewById(R.id.documentImageView);
		document.setImageBitmap(d);
		Button close = (Button) dialog.findViewById(R.id.closebutton);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	private void setTotalData() {
		int pageCount = totalNoOfRecords / totalinonescreen;
		// Picks the label's upper bound: with 12 records and take 5, skip 2 gives 15 > 12 and
		// shows 11-12 of 12, while skip 1 shows 6-10 of 12.
		if (((skip + 1) * take) > totalNoOfRecords) {
			noofvalues.setText(String.valueOf(skip * totalinonescreen + 1)
					+ "-" + totalNoOfRecords + " of " + totalNoOfRecords);

		} else {
			noofvalues.setText(String.valueOf(skip * totalinonescreen + 1)
					+ "-" + (take * (skip + 1)) + " of " + totalNoOfRecords);
		}
		// Both paging controls are re-enabled on every refresh; the listeners decide whether a
		// move is allowed.
		nextListBtn.setEnabled(true);
		prevListBtn.setEnabled(true);
	}

	@Override
	public void onTaskCompleted(String apiCallingType, String result,
			int statusCode) {
		// The reply is parsed the same way whatever apiCallingType says; only status 200 updates
		// the data.
		if (statusCode == 200) {
			try {
				Gson gson = new Gson();
				TrailsNObject lastNObj = new TrailsNObject();
				lastNObj = gson.fromJson(result, TrailsNObject.class);
				feedbackList = new ArrayList<LastNTrailsPojo>();
				feedbackList = lastNObj.getLastNTrailDetails();
				// The total drives both the next-page boundary check and the range label.
				totalNoOfRecords = lastNObj.getTotalTrailCount();
				totalaccounts.setText("Total Accounts : "+String.valueOf(totalNoOfRecords));
				totalaccounts.setText("");
				// An empty page hides the list and all paging and count controls; a non-empty page
				// shows them and rebuilds the adapter.
				if(feedbackList.isEmpty()){
					feedbackListView.setVisibility(View.GONE);
					totalaccounts.setVisibility(View.GONE);
					totalRecordTV.setVisibility(View.GONE);
					nextListBtn.setVisibility(View.GONE);
					prevListBtn.setVisibility(View.GONE);
				}else{
					feedbackListView.setVisibility(View.VISIBLE);
					totalaccounts.setVisibility(View.VISIBLE);
					totalRecordTV.setVisibility(View.VISIBLE);
					nextListBtn.setVisibility(View.VISIBLE);
					prevListBtn.setVisibility(View.VISIBLE);
					fillDataInAdapter();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Statuses 400, 401 and 0 all show the connection message; any other non-200 code is
			// shown with its number.
			if (statusCode == 400 || statusCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			} else {
				if (statusCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Couldn't establish internet connection.");
				} else {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							CommonHelpers.concatFour("Error Code : ",
									statusCode, " ",
									" Unknown Error. Contact Administrator. "));
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing also starts the shared counter, the same as resuming.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onClickEvent(String fileName) {
		// The file name goes to the commons API wrapper with an empty third argument; its reply
		// arrives in onFileRequestCompleted.
		com.solvavel.commons.connection.ServerAPIWrapper.getImageByName(ViewLastNFeedBackActivity.this,
				fileName, "");
	}
	@Override
	public void onFileRequestCompleted(String requestName, Bitmap result,
			int statusCode) {
		// Only image-by-name replies with status 200 or 201 open the preview; other replies are
		// ignored without a message.
		if (requestName.contains(CommonECollectURLs.GET_IMAGE_Name)) {
			if (statusCode == 200 || statusCode == 201) {
				previewDocumentDialog(result);

			}
		}

	}

	@Override
	public void onFileRequestCompleted(String url, File file, int statusCode) {

	}
}
