/*
 * Loads the record passed in the intent, shows its current workflow status, fetches the allowed
 * next statuses, and submits the chosen next status with a next-action date and remarks. Request
 * bodies are built as JSON strings from pojo and the form fields and sent through
 * ServerAPIWrapper. Every reply arrives in onTaskCompleted, where the task key picks the handler.
 * A successful repossession update triggers a details reload, which replaces pojo, refreshes the
 * current status and fetches the next statuses again. A successful legal update leaves the screen
 * instead.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.CaseDetailsPojo;
import com.solvavel.ecollectCF.pojo.RepoNextStatus;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CommonHelpers;

/**
 * Screen for viewing and moving the workflow status of either a legal case or a repossession. The
 * static HomeFragment.isRepossession picks the branch (true means repossession) everywhere in this
 * class, so every read of it must agree. Server replies come back through onTaskCompleted, keyed
 * by request name.
 */
public class UpdateStatus extends Activity implements OnTaskCompleted {

	/**
	 * Record being shown. It is read from the "legalPojo" extra in onCreate and replaced by the
	 * parsed details reply after a repossession update, so the JSON builders always read the
	 * latest copy.
	 */
	public CaseDetailsPojo pojo;
	private CaseDetailsPojo legalpojo;
	private EditText currentStatus, nextActionDate, remarks;
	private AutoCompleteTextView nextStatus;
	private Button submitCaseStatus;
	private String currentStatusStr, nextStatusStr;
	public Bundle bundle = null;
	private TextView current, next, updatelegalandrepo;
	private String header = "";
	private String legalId = "";

	/**
	 * Body for the repossession next-status request: the repossession id plus its current status.
	 * Both are read from pojo at call time, so after a reload the body carries the refreshed
	 * status.
	 */
	private String constructNextRepoStatus() {

		JSONObject repostartjson = null;
		try {
			repostartjson = new JSONObject();
			repostartjson.accumulate("repossessionId", pojo.getId());
			repostartjson.accumulate("currentStatus", pojo.getRepossessionStatus());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return repostartjson.toString();
	}

	/**
	 * Body for the legal next-status request; only the current workflow status from the nested
	 * legal case model is sent.
	 */
	private String constructNextStatus() {

		JSONObject statusjson = null;
		try {
			statusjson = new JSONObject();
			statusjson.accumulate("CurrentStatus", pojo
					.getLegalCaseDetailOutputAPIModel().getLegalWorkFlowStatus());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusjson.toString();

	}

	/**
	 * Builds the legal update body. The "--Please Select--" placeholder, matched ignoring case,
	 * becomes an empty NextStatus. The date text goes through DateHelper.wfNextactiondate before
	 * it is sent, and the keys start with a capital letter, unlike the repossession body.
	 */
	private String createJson() {
		JSONObject wf = null;
		try {
			wf = new JSONObject();
			wf.accumulate("NextStatus", nextStatus.getText().toString().equalsIgnoreCase("--Please Select--") ? "" : nextStatus
					.getText().toString());
			wf.accumulate("LegalId", pojo
					.getLegalCaseDetailOutputAPIModel().getId());
			wf.accumulate("NextActionDate", DateHelper.wfNextactiondate(nextActionDate
					.getText().toString()));
			wf.accumulate("Remarks", remarks.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return wf.toString();
	}

	/**
	 * Builds the repossession update body with lower-case keys. Unlike createJson, nextActionDate
	 * is sent exactly as the field text.
	 */
	private String createJsonRepo() {
		JSONObject wf = null;
		try {
			wf = new JSONObject();
			wf.accumulate("nextStatus", nextStatus.getText().toString().equalsIgnoreCase("--Please Select--") ? "" : nextStatus
					.getText().toString());
			wf.accumulate("repossessionId", pojo.getId());
			wf.accumulate("nextActionDate", nextActionDate.getText().toString());
			wf.accumulate("remarks", remarks.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return wf.toString();
	}

	/**
	 * Binds the form and decides which controls are editable from header, so header must be set
	 * before this runs. "My Repossession" locks every field and the button. "My Queue" leaves the
	 * form editable and relabels the texts and the button. Any other header leaves the form
	 * editable with the layout's own labels.
	 */
	private void initViews() {
		currentStatus = (EditText) findViewById(R.id.currentcasestatus);
		nextStatus = (AutoCompleteTextView) findViewById(R.id.updatenextcasestatus);
		nextActionDate = (EditText) findViewById(R.id.updatenectActionDate);
		remarks = (EditText) findViewById(R.id.updateRemarks);
		submitCaseStatus = (Button) findViewById(R.id.casestatusSearchBtn);
		current = (TextView) findViewById(R.id.currentcasetext);
		next = (TextView) findViewById(R.id.nextcasetext);
		updatelegalandrepo = (TextView) findViewById(R.id.updatelegalandrepo);

		if (header.equalsIgnoreCase("My Repossession")) {
			currentStatus.setEnabled(false);
			nextStatus.setEnabled(false);
			nextActionDate.setEnabled(false);
			remarks.setEnabled(false);
			submitCaseStatus.setEnabled(false);
			current.setText("Current Application Status");
			next.setText("Next Application Status");
			updatelegalandrepo.setText("Update Application Status");
		} else if (header.equalsIgnoreCase("My Queue")) {
			currentStatus.setEnabled(false);
			nextStatus.setEnabled(true);
			nextActionDate.setEnabled(true);
			remarks.setEnabled(true);
			submitCaseStatus.setEnabled(true);
			submitCaseStatus.setText("Update Application Status");
			current.setText("Current Application Status");
			next.setText("Next Application Status");
			updatelegalandrepo.setText("Update Application Status");
		} else {
			currentStatus.setEnabled(false);
			nextStatus.setEnabled(true);
			nextActionDate.setEnabled(true);
			remarks.setEnabled(true);
			submitCaseStatus.setEnabled(true);
		}

		submitCaseStatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Picks the endpoint and body with the same flag that onCreate uses; the reply
				// comes back under the update task keys handled in onTaskCompleted.
				if (HomeFragment.isRepossession) {
					ServerAPIWrapper.updateRepoWFStatus(UpdateStatus.this,
							createJsonRepo(), null);
				} else {
					ServerAPIWrapper.updateWFStatus(UpdateStatus.this,
							createJson(), null);
				}
			}
		});

		nextActionDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Calendar today = Calendar.getInstance();

				int sYear = today.get(Calendar.YEAR);
				int sMonth = today.get(Calendar.MONTH);
				int sDay = today.get(Calendar.DATE);
				int nYear = today.get(Calendar.YEAR);
				int nMonth = today.get(Calendar.MONTH);
				int nDay = today.get(Calendar.DATE);

				Calendar choosenDate = Calendar.getInstance();
				Calendar nextDate = Calendar.getInstance();
				choosenDate.set(sYear, sMonth, sDay);
				// Calendar is lenient by default, so a day past the end of the month rolls over.
				// For example, day 20 plus 90 gives day 110, which normalises to a date about
				// three months ahead.
				nextDate.set(nYear, nMonth, nDay + 90);

				DatePickerDialog datedialog = new DatePickerDialog(
						UpdateStatus.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// DatePicker months are zero-based, so index 2 becomes month 3
								// before formatting.
								monthOfYear++;
								// Days and months below 10 get a leading zero. Day 5 of month 3
								// yields "05-" and "03", which are passed along with "-", the year
								// and the nextActionDate field.
								CommonHelpers.appendToEditText(
										new StringBuilder()
												.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
														"0", dayOfMonth)
														: dayOfMonth)
												.append("-"),
										monthOfYear < 10 ? CommonHelpers.concatInt("0",
												monthOfYear) : monthOfYear, "-",
										year, nextActionDate);

							}
						}, sYear, sMonth, sDay);
				// The dialog opens on today, and choosenDate and nextDate go to the min-date and
				// max-date helpers together with the picker before the dialog is shown.
				CommonHelpers.setMaxDateAndShow(nextDate,
						CommonHelpers.setMinDateFromCalendar(choosenDate,
								datedialog.getDatePicker(), datedialog),
						datedialog);

			}

		});

	}

	/**
	 * Body for the repossession details reload: only the repossession id from pojo.
	 */
	private String getLegalDetailsJson() {

		JSONObject repostartjson = null;
		try {
			repostartjson = new JSONObject();
			repostartjson.accumulate("repossessionId", pojo.getId());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return repostartjson.toString();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatecasestatus);

		// Reads the record and the header from the extras; header has to be set here, before
		// initViews reads it.
		bundle = getIntent().getExtras();
		pojo = (CaseDetailsPojo) bundle.getSerializable("legalPojo");
		header = bundle.getString("header");
		initViews();
		// Shows the status of whichever record type the flag selects: the repossession status, or
		// the nested legal workflow status.
		if (HomeFragment.isRepossession) {
			currentStatus.setText(pojo.getRepossessionStatus().toString());

		} else {
			currentStatus.setText(pojo.getLegalCaseDetailOutputAPIModel()
					.getLegalWorkFlowStatus());
		}

		// Starts the next-status fetch; its reply fills the nextStatus suggestions in
		// onTaskCompleted.
		if (HomeFragment.isRepossession) {
			ServerAPIWrapper.postCurrentRepoStatus(UpdateStatus.this,
					constructNextRepoStatus(), null);
		} else {
			ServerAPIWrapper.postCurrentStatus(UpdateStatus.this,
					constructNextStatus(), null);
		}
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

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskCompleted(String taskKey, String response, int status) {

		// A 400 reply for any task shows the raw response under a title made of "Update Status"
		// followed directly by the code, as in "Update Status400". It skips every other branch.
		if (status == 400) {
			CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(),
					CommonHelpers.newBuilder("Update Status").append(String.valueOf(status)).toString(), response);
		} else {
			if (taskKey.equals(EcollectConstants.CURRENT_APP_STATUS) && status == 200) {

				// The legal suggestions start with "--Please Select--" and then take each
				// element's "nextStatus" string. If the response is not a JSON array the list
				// stays empty; a failure partway through the loop keeps the entries added so far.
				ArrayList<String> list = new ArrayList<String>();
				try {
					JSONArray array = new JSONArray(response);
					list.add("--Please Select--");
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = (JSONObject) array.get(i);
						list.add(obj.getString("nextStatus"));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, list);
				dataAdapter.notifyDataSetChanged();
				// The second setDropDownViewResource call replaces the first, so the dropdown rows
				// use simple_spinner_dropdown_item.
				dataAdapter.setDropDownViewResource(R.layout.emptylayout);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				nextStatus.setAdapter(dataAdapter);
				// Suggestions appear once two characters have been typed.
				nextStatus.setThreshold(2);
			}
			// This is a separate if rather than else-if, so the update and reload branches below
			// chain onto it. Task keys differ, so at most one branch runs.
			if (taskKey.equals(EcollectConstants.REPO_NEXT_APP_STATUS)) {
				if (status == 200) {
					Gson gson = new Gson();
					// Each element is mapped to RepoNextStatus by Gson and reduced to its name.
					// This list has no placeholder entry, and no threshold is set here.
					ArrayList<String> list = new ArrayList<String>();
					try {
						JSONArray array = new JSONArray(response);
						for (int i = 0; i < array.length(); i++) {
							RepoNextStatus nextStatusPojo = new RepoNextStatus();
							JSONObject objectRes = array.getJSONObject(i);
							nextStatusPojo = gson.fromJson(objectRes.toString(),
									RepoNextStatus.class);
							list.add(nextStatusPojo.getName());

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
							this, android.R.layout.simple_spinner_item, list);
					dataAdapter.notifyDataSetChanged();
					dataAdapter.setDropDownViewResource(R.layout.emptylayout);
					dataAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					nextStatus.setAdapter(dataAdapter);
				}

			} else if (taskKey.equals(EcollectConstants.UPDATE_REPO_WF_STATUS)
					|| taskKey.equals(EcollectConstants.UPDATE_WF_STATUS)) {
				// Both update task keys share this handler. After the success alert, a
				// repossession reloads its details by id through the ecollectCF ServerAPIWrapper,
				// while a legal case goes back.
				if (status == 200) {
					CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), "Update Status",
							"Status Updated Successfully!");
					if (HomeFragment.isRepossession) {
						com.solvavel.ecollectCF.connection.ServerAPIWrapper
								.getRepoByIdDetails(UpdateStatus.this,
										getLegalDetailsJson());
					} else
						onBackPressed();
				}

			}
			else if (taskKey
					.equals(com.solvavel.ecollectCF.constants.EcollectConstants.CASE_GET_REPOBYID_DETAILS)) {
				if (status == 200) {
					Gson gson = new Gson();
					try {
						// The reloaded details replace pojo, so later request bodies use the new
						// status. The typed next status is cleared and the next-status fetch is
						// repeated against the refreshed record.
						pojo = gson.fromJson(response, CaseDetailsPojo.class);
						nextStatus.setText("");
						if (HomeFragment.isRepossession) {
							currentStatus.setText(pojo.getRepossessionStatus()
									.toString());

						} else {
							currentStatus.setText(pojo.getLegalCaseDetailOutputAPIModel()
									.getLegalWorkFlowStatus());
						}

						if (HomeFragment.isRepossession) {
							ServerAPIWrapper.postCurrentRepoStatus(
									UpdateStatus.this,
									constructNextRepoStatus(), null);
						} else {
							ServerAPIWrapper.postCurrentStatus(
									UpdateStatus.this, constructNextStatus(),
									null);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			}

		}
	}
}
