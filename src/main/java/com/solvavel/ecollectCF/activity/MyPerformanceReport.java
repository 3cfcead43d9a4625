/*
 * Shows one performance report handed over by the launching screen. onCreate binds the views,
 * reads a JSON string and a label from the intent extras, parses the JSON with Gson into
 * MyPerformanceReportData and copies its fields into fixed text views, then wires up the header
 * and navigation controls. Data flows one way, from the extras to the views; nothing is fetched or
 * saved here. Back, home and the logo act when the touch is released, and back and home act only
 * after a Yes confirmation. A static handler closes the screen when it receives message 0.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.supervisor.MyPerformanceReportData;
import com.solvavel.encollect_Lendinkart.R;

import unnamed.CommonHelpers;

public class MyPerformanceReport extends Activity {
    private final String FEATURENAME = "My Trip";
    private final String ERROR_MESS = "Error Code: ";
    private final String TAG = "My Trip Activity";
    /**
     * Static, so onCreate reassigns it each time and it always targets the most recently created
     * instance.
     */
    private static Handler exitHandler;
    private static final String FEATURE_MYTRIP = "My Trip Activity";
    private static final String progressDaialgMessage = "Please wait..";
    private ToggleButton logOut;
    private ImageView myBankLogo, back;
    /**
     * value holds the raw JSON and selected holds the label for nameid; getString replaces the
     * empty defaults and returns null when a key is missing.
     */
    private String value = "", selected = "";
    private MyPerformanceReportData myPerformanceReportData;
    private TextView nameid, report1, report2, report3, report4, report5, report6, report7, report8, report9, report10;
    private ProgressDialog progressDialog;

    private Button nextBtn, resetBtn, saveBtn, backBtn, homeBtn;
    private CustomTextView footerTV, toolbarText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myperformancereport);
        exitHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 0 finishes the activity; any other what value is ignored.
                if (msg.what == 0) {
                    finish();
                }
            }

        };
        initializeAllView();
        // getExtras can return null when the screen is started without extras; the first getString
        // inside the try then throws, the catch swallows it and the views keep their layout text.
        Bundle in = getIntent().getExtras();
        try {
            value = in.getString("reportData");
            selected = in.getString("selected");
            // Malformed JSON throws and a null string makes Gson return null, so setDatatoviews
            // fails on the first getter. Either way the catch stops the remaining setText calls
            // partway through.
            myPerformanceReportData = new Gson().fromJson(value, MyPerformanceReportData.class);
            setDatatoviews(myPerformanceReportData);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Listeners are registered after the try so that navigation still works when parsing or
        // display failed.
        clickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause starts ONPAUSE_COUNTER and each resume starts COUNTER_CLASS, so the two
        // starts alternate over the activity's life.
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    private void clickListeners() {
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyPerformanceReport.this);

            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps this view receiving the gesture, so
                // ACTION_UP arrives to restore the alpha and act; any other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // The external page opens in a browser only when CommonHelper reports a
                        // connection; otherwise an alert titled with FEATURE_MYTRIP explains why.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper
                                    .showCustomAlert(
                                            getApplicationContext(),
                                            getLayoutInflater(),
                                            FEATURE_MYTRIP,
                                            "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1);
                        // Only a positive button is set, so dismissing the dialog leaves the user
                        // here. Yes takes the same path as the header back icon.
                        AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(MyPerformanceReport.this, "Are you sure you want to go to the previous page ?");
                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        });
                        AlertDialog finalDialog = dialog.create();
                        CommonHelpers.showStyledDialog(0, finalDialog.getWindow(), finalDialog, 1);
                        return true;
                }
                return false;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1);
                        AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(MyPerformanceReport.this, "Are you sure you want to go to the home page ?");
                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Home is started before finish so that this screen leaves the
                                // back stack and back from Home does not return to it.
                                Intent i = new Intent(MyPerformanceReport.this, Home.class);
                                startActivity(i);
                                finish();
                            }
                        });
                        AlertDialog finalDialog = dialog.create();
                        CommonHelpers.showStyledDialog(0, finalDialog.getWindow(), finalDialog, 1);
                        return true;
                }
                return false;
            }
        });

    }

    private void initializeAllView() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        // Next and save are drawn at half opacity from the start; nothing in this class restores
        // them.
        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);

        // The back icon's id comes from a different module's R class than the rest of the layout
        // ids.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
        toolbarText.setText("My Performance");

        nameid = (TextView) findViewById(R.id.nameid);
        report1 = (TextView) findViewById(R.id.report1);
        report2 = (TextView) findViewById(R.id.report2);
        report3 = (TextView) findViewById(R.id.report3);
        report4 = (TextView) findViewById(R.id.report4);
        report5 = (TextView) findViewById(R.id.report5);
        report6 = (TextView) findViewById(R.id.report6);
        report7 = (TextView) findViewById(R.id.report7);
        report8 = (TextView) findViewById(R.id.report8);
        report9 = (TextView) findViewById(R.id.report9);
        report10 = (TextView) findViewById(R.id.reprot10);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

    }


    private void progressDialogCall() {
        // The dialog cannot be cancelled by the user and is dismissed after 5000 ms by the posted
        // runnable, whatever work is still pending.
        progressDialog = ProgressDialog.show(MyPerformanceReport.this, "", progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
        final Handler handle = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                progressDialog.dismiss();
            }
        };
        handle.postDelayed(r, 5000);
    }
    /**
     * set all the report data to views
     *
     * @param myPerformanceReportData the parsed report
     */
    private void setDatatoviews(MyPerformanceReportData myPerformanceReportData) {
        // Header text comes from the selected extra, not from the parsed report.
        nameid.setText(selected);
        report1.setText(myPerformanceReportData.getTotalAccountAllocation());
        report2.setText(myPerformanceReportData.getCasesVisited());
        report3.setText(myPerformanceReportData.getPtpGenerated());
        report4.setText(myPerformanceReportData.getPosAllocated());
        report5.setText(myPerformanceReportData.getTotalCollection());
        report6.setText(myPerformanceReportData.getTotalPOSResolved());
        // Concatenation turns a null getter result into text, so a null resolved value shows "null
        // %", while a value of 45 shows "45 %".
        report7.setText(myPerformanceReportData.getResolved() + " %");
        report8.setText(myPerformanceReportData.getCenterVisited());
        // Both values come from the same report and are joined with " / ", so a present count of
        // 18 and a percent of 90 show as "18 / 90".
        report9.setText(myPerformanceReportData.getAttendanceOfAccountPresent() + " / " + myPerformanceReportData.getAttendanceOfAccountTotalPercent());
        report10.setText(myPerformanceReportData.getAttendanceOfAccountTotalPercent() + " %");

    }




    public void onDestroy() {

        super.onDestroy();

    }


    /**
     * The header back icon and the confirmed back button both end here, and the default behavior
     * finishes the activity.
     */
    public void onBackPressed() {

        super.onBackPressed();
    }

    public void onUserInteraction() {


    }
}
