/*
 * Wires four buttons to the same list screen. They differ only in the "title" and "API" extras;
 * for example, Paid Accounts sends API 4.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvavel.encollect_Lendinkart.R;

/**
 * The four account listings; each opens MyAccountActivity with its title and API code.
 */
public class MyAccountsMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountsmain);
        openListing(R.id.myAccountsBtn, "My Accounts", 1);
        openListing(R.id.attemptedAccountsBtn, "Attempted Accounts", 2);
        openListing(R.id.unattemptedAccountsBtn, "Unattempted Accounts", 3);
        openListing(R.id.paidAccountsBtn, "Paid Accounts", 4);
    }

    /**
     * The listener captures title and api, so each call fixes one pair for its own button.
     */
    private void openListing(int buttonId, final String title, final int api) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountsMainActivity.this, MyAccountActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("API", api);
                startActivity(intent);
            }
        });
    }
}
