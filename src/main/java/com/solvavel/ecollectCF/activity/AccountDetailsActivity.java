/*
 * Fills one text view with fixed account fields, taking the JSON either from the launching intent
 * or from the server's reply to an account-number lookup; both paths end in showAccount. Replies
 * for other URLs are ignored, a 401 ends the session, and other failures show an alert.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_Lendinkart.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one account: from the "AccountJson" extra when the list row carried it (offline rows do),
 * otherwise fetched from the server by the "accountNumber" extra.
 */
public class AccountDetailsActivity extends Activity implements OnTaskCompleted {
    private static final String FEATURE_NAME = "Account Details";
    /**
     * Pairs of JSON key and on-screen label in display order; each pair becomes one "label :
     * value" line.
     */
    private static final String[][] FIELDS = {{"accountNo", "Account No"}, {"customerName", "Name"},
            {"mobileNo", "Mobile"}, {"area", "Area"}, {"city", "City"}, {"pos", "POS"},
            {"ptpDate", "PTP Date"}, {"bucket", "Bucket"}};
    private TextView detailsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountdetails);
        detailsText = (TextView) findViewById(R.id.accountDetailsText);
        Bundle bundle = getIntent().getExtras();
        String accountJson = bundle.getString("AccountJson");
        if (accountJson != null) {
            showAccount(accountJson);
        } else {
            ServerAPIWrapper.getAccountDetailsOnAccountNumber(this, bundle.getString("accountNumber"));
        }
    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // The check uses contains, so any reply URL that includes the account-details path is
        // handled here.
        if (!url.contains(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO)) {
            return;
        }
        if (statusCode == 200) {
            showAccount(response);
        } else if (statusCode == 401) {
            HomeFragment.logout401error(this);
        } else {
            // Status 0 is read as no connection; every other failing code, for example 404 or 500,
            // shows "No data found".
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                    statusCode == 0 ? "Couldn't establish internet connection." : "No data found");
        }
    }

    private void showAccount(String accountJson) {
        try {
            JSONObject account = new JSONObject(accountJson);
            StringBuilder text = new StringBuilder();
            for (String[] field : FIELDS) {
                // optString gives "" for a missing key, so an account without ptpDate shows "PTP
                // Date : " instead of failing.
                text.append(field[1]).append(" : ").append(account.optString(field[0])).append('\n');
            }
            detailsText.setText(text.toString());
        } catch (JSONException e) {
            // Only text that is not a JSON object lands here; missing fields never do.
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "No data found");
        }
    }
}
