/*
 * Reads the case from the intent and builds one two-key row map per workflow step. It binds the
 * rows with a SimpleAdapter to the platform's two-line item, and the empty view shows when there
 * are no rows. Resume and pause start EcollectHelper's two counters.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.CaseDetailsPojo;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the workflow steps of the case handed in as "legalPojo", in the order the server sent
 * them: the status on the first line, then date, user and remarks.
 */
public class WorkFLowHistoryActivity extends Activity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workflowhistory);

		// The intent must carry extras; a missing "legalPojo" gives null and so the empty view.
		CaseDetailsPojo pojo = (CaseDetailsPojo) getIntent().getExtras().getSerializable("legalPojo");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		TrialHistory[] steps = pojo == null ? null : pojo.getRepossessionWorkFlowDetails();
		if (steps != null) {
			for (TrialHistory step : steps) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("status", step.getStatus());
				// Example detail: the legalDate text, two spaces, the creator, a line break, then
				// the remarks, or nothing when they are null.
				row.put("detail", DateHelper.legalDate(step.getCreatedDate()) + "  " + step.getCreatedBy()
						+ "\n" + (step.getRemarks() == null ? "" : step.getRemarks()));
				rows.add(row);
			}
		}
		ListView list = findViewById(R.id.workflowList);
		list.setEmptyView(findViewById(R.id.workflowEmpty));
		// The key array must match the row keys: "status" fills text1 and "detail" fills text2.
		list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "status", "detail" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}
}
