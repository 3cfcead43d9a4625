/*
 * Shows one legal case. The list row's summary arrives as a serialized MyCaseResultPojo, and each
 * onResume posts its id to fetch the full legal record. The reply is parsed into legalpojo, which
 * the update button passes on to UpdateStatus. resultPojo supplies the first five lines and the
 * legal model the rest. onResume and onPause each start one of two shared EcollectHelper counters.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.CaseDetailsPojo;
import com.solvavel.ecollectCF.pojo.MyCaseResultPojo;
import com.solvavel.encollect_Lendinkart.R;

import org.json.JSONObject;

/**
 * Shows one legal case chosen in MyCaseResult ("resultPojo", "header") and opens UpdateStatus
 * for it. The case is read again on every resume, so a status changed there shows on return.
 */
public class LegalCaseDetails extends Activity implements OnTaskCompleted {

	private MyCaseResultPojo resultPojo;
	/**
	 * Replaced on each successful reply, so the button always passes the latest record read.
	 */
	private CaseDetailsPojo legalpojo;
	private String header;
	private TextView details;
	private Button updateStatus;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legalcasedetails);
		Bundle bundle = getIntent().getExtras();
		header = bundle.getString("header");
		resultPojo = (MyCaseResultPojo) bundle.getSerializable("resultPojo");
		((TextView) findViewById(R.id.legalHeader)).setText(header);
		details = (TextView) findViewById(R.id.legalDetails);
		updateStatus = (Button) findViewById(R.id.legalUpdateStatus);
		// Enabled once the case has loaded, since UpdateStatus reads its legal model.
		updateStatus.setEnabled(false);
		updateStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LegalCaseDetails.this, UpdateStatus.class);
				Bundle b = new Bundle();
				b.putSerializable("legalPojo", legalpojo);
				b.putString("header", header);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
	}

	/**
	 * The request body holds only the case id under legalId; on a fresh object accumulate acts as
	 * a plain put.
	 */
	private String getLegalDetailsJson() {
		JSONObject json = new JSONObject();
		try {
			json.accumulate("legalId", resultPojo.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
		ServerAPIWrapper.getLegalDetails(LegalCaseDetails.this, getLegalDetailsJson());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the COUNTER_CLASS start in onResume, so leaving the screen starts the pause
		// counter.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onTaskCompleted(String urlString, String response, int statusCode) {
		// The check uses equals, so only a reply whose URL is exactly this constant is handled;
		// replies to any other request are dropped.
		if (!urlString.equals(EcollectConstants.CASE_GET_LEGAL_DETAILS)) {
			return;
		}
		if (statusCode == 401) {
			HomeFragment.logout401error(LegalCaseDetails.this);
		} else if (statusCode != 200) {
			// Failing codes other than 401 show the server's body as it came, under a blank title.
			CommonHelper.showCustomAlert(LegalCaseDetails.this, getLayoutInflater(), " ", response);
		} else {
			// Gson maps the whole body into CaseDetailsPojo; the legal model inside may be absent,
			// which the null check below handles.
			legalpojo = new Gson().fromJson(response, CaseDetailsPojo.class);
			CaseDetailsPojo.LegalCaseDetailOutputAPIModel legal = legalpojo.getLegalCaseDetailOutputAPIModel();
			StringBuilder text = new StringBuilder();
			text.append("Case Number: ").append(resultPojo.getCaseNumber())
					.append("\nAccount Number: ").append(resultPojo.getAccountNumber())
					.append("\nCustomer Name: ").append(resultPojo.getCustomerName())
					.append("\nProduct: ").append(resultPojo.getProduct())
					.append("\nCase Originator: ").append(resultPojo.getCaseOriginator());
			// Without the legal model only the five summary lines show and the button stays
			// disabled, so UpdateStatus cannot open for this case.
			if (legal != null) {
				// The hearing date comes in the server's yyyy-MM-dd form, possibly followed by a T
				// and a time; legalDate drops the time part and returns dd-MM-yyyy, or the text
				// unchanged if it matches neither form.
				text.append("\nNature of Case: ").append(legal.getNatureOfCases())
						.append("\nCase Status: ").append(legal.getCaseStatus())
						.append("\nWorkflow Status: ").append(legal.getLegalWorkFlowStatus())
						.append("\nAdvocate: ").append(legal.getAdvocate())
						.append("\nCourt: ").append(legal.getCourtName())
						.append("\nNext Date of Hearing: ").append(DateHelper.legalDate(legal.getNextDateOfHearing()));
				updateStatus.setEnabled(true);
			}
			details.setText(text.toString());
		}
	}
}
