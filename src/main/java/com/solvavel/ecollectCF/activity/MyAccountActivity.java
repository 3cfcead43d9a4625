/*
 * Shows one page of collection accounts at a time, chosen by the integer "API" extra, which picks
 * the endpoint whose replies this screen accepts. Online, apiCallTopTenAccounts asks
 * ServerAPIWrapper for a page, and onTaskCompleted parses the reply into listTopAccounts and
 * totalNoOfRecords and binds a MyAccountAdapter. Offline, only code 1 works, slicing the allocated
 * accounts read from EcollectDAO. The page index skip and the row counter totalrecordsAddition
 * move together under the next and previous buttons. A tap on the PTP, name, area, outstanding or
 * DPD header sorts the shown page in place with an inner comparator and flips a flag so the next
 * tap reverses it, and tapping a row opens AccountDetailsActivity with that account's number and
 * JSON.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyAccountAdapter;
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.MyAccountDetails;
import com.solvavel.ecollectCF.pojo.MyAccountPagination;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.ecollectCF.pojo.TopTenAccountPagination;
import com.solvavel.encollect_Lendinkart.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelpers;

public class MyAccountActivity extends Activity implements OnTaskCompleted {
    private final String TAG = MyAccountActivity.class.getSimpleName();
    private final String FEATURE_NAME = "My Accounts";
    private ToggleButton logOut;
    private Button back,save,reset,dashboard;
    private Button homeBtn, backBtn, saveBtn, resetBtn, nextBtn;
    private TextView myaccountstitle;
    private ImageView myBankLogo;
    public MyAccountAdapter adapter;
    private ListView myAccountListView;
    private LinearLayout myAccountLayout, nullMyaccountLayout;
    private List<MyAccountDetails> myAccountDetailsList;
    private MyAccountPagination myAccountList;
    private Button next;
    /**
     * Static, so one value is shared by every instance in the process; isDataFound reads it as the
     * number of rows already skipped.
     */
    private static int skipNoofReceords;
    private TopTenAccountPagination topTenAccountList;
    /**
     * listTopAccounts holds the page being shown; the sort handlers reorder it and then notify the
     * adapter built from it. listMyAccounts is only read by setMyAccount.
     */
    private List<TopTenAccount> listTopAccounts, listMyAccounts;

    private EcollectDAO dao;
    private TextView totalaccounts;
    private TextView totalRecordTV, nextListBtn, prevListBtn, areaHeaderText, outstandingAmtHeaderText,ptpheaderText,dpdHeadertext;
    private TextView accNumberHeaderText,fNameHeader;
    private LinearLayout headerLinearLayout, noAccountsLayout;
    /**
     * Static total row count, taken from the server's count or, offline, from the size of the
     * allocated list; it bounds the next button and feeds the "x of y" page label.
     */
    private static int totalNoOfRecords;
    /**
     * For each sortable header, false means the next tap sorts ascending and true means it sorts
     * descending; each handler flips only its own flag.
     */
    private boolean ptpbool=false,dpdbool=false,outstandingbool=false,areabool=false,fnamebool=false,accnumbool=false;

    private CustomTextView toolbarText;
    /**
     * Code from the "API" extra: 1 to 4 select account endpoints, 5 the supervisor listing, and
     * any other value falls back to my accounts; it stays 0 when the extras are missing.
     */
    private int urlCountAPI;
    private String title;
    /**
     * Zero-based page index; requests turn it into a row offset by multiplying by ten, so page 2
     * starts at row 20.
     */
    private int skip = 0;
    /**
     * Page size, set to 10 in onCreate before the first request.
     */
    private int take = 0;
    /**
     * Request body template for code 5, read from the "json" extra; skip and take are added to it
     * on each request.
     */
    private String jsonsupervisor = null;
    /**
     * Endpoint chosen in onCreate; onTaskCompleted ignores any reply whose method name does not
     * contain it.
     */
    private String urlAPI;
    /**
     * Number of rows on the pages before the current one, kept equal to skip times take by the
     * next and previous handlers, e.g. 20 on the third page.
     */
    private int totalrecordsAddition = 0;
    /**
     * Offline source list, reloaded from the DAO on each offline request and sliced into pages by
     * setMyAccountsForOffline.
     */
    private ArrayList<AccountDetails> accountDetailsArrayListData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView so the inflated layout
		// picks it up.
		setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccount);
        // Installs a VM policy built with no checks or penalties, replacing any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // FLAG_SECURE stops screenshots and screen recording of this window while the constant is
        // on.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        dao = EcollectDAO.getInstance(this);
        // take must be set before the first request below, since the offsets and page sizes sent
        // are built from it.
        take=10;
        try {
            // Views must be bound before clickListener attaches handlers to them, or it would
            // dereference null fields.
            initializeAllViews();
            clickListener();
            Intent intent=getIntent();
            Bundle bundle =intent.getExtras();
            // If the intent has no extras, bundle is null and the first call throws; the catch
            // then falls back to the my-accounts endpoint with urlCountAPI left at 0. A bundle
            // without "API" gets getInt's default of 0, which also takes the default branch.
            try {
                title= bundle.getString("title");
                urlCountAPI=bundle.getInt("API");
                switch (urlCountAPI){
                    case 1:
                        urlAPI= EcollectConstants.MY_ACCOUNTS;
                        break;
                    case 2:
                        urlAPI= EcollectConstants.ATTEMPTED_ACCOUNTS;
                        break;
                    case 3:
                        urlAPI= EcollectConstants.UNATTEMPTED_ACCOUNTS;
                        break;
                    case 4:
                        urlAPI= EcollectConstants.PAID_ACCOUNTS;
                        break;
                    case 5:
                        // Only code 5 reads the "json" extra, which apiCallTopTenAccounts later
                        // parses as the supervisor request body.
                        jsonsupervisor=bundle.getString("json");
                        urlAPI=E2EConstants.GET_MYACCOUNT_SUPERVISOR;
                        break;
                    default:
                        urlAPI= EcollectConstants.MY_ACCOUNTS;
                }
            } catch (Exception e) {
                urlAPI=EcollectConstants.MY_ACCOUNTS;
                e.printStackTrace();
            }
            // When Home.isUgro is set, the endpoint is forced to my accounts, except for the
            // supervisor listing (code 5), which is requested from and answered by its own endpoint.
            if (Home.isUgro && urlCountAPI != 5)
                urlAPI=EcollectConstants.MY_ACCOUNTS;
            // Loads the first page, with skip still 0.
            apiCallTopTenAccounts();


            // The analytics instance is stored in a static field of ApplicationHelper, then this
            // screen is reported under the name "MyAccountActivity".
            ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "MyAccountActivity", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Attaches the header, row, navigation and paging handlers. It runs before the first page
     * arrives, so a handler can meet a null list or adapter; the sort handlers cope by catching
     * the exception.
     */
    private void clickListener() {
        try {
            // First tap sorts the shown page by PTP date ascending, the next descending. Only the
            // current page is reordered, not the server's full list; a tap before any page has
            // loaded throws on the null list and is caught.
            ptpheaderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ptpbool==false){
                        try {
                            ptpbool=true;
                            Collections.sort(listTopAccounts, new ptpComparatorbyptpDateAsc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        try {
                            ptpbool=false;
                            Collections.sort(listTopAccounts, new ptpComparatorbyptpDatedesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The flag flips before the sort, so a tap whose sort throws, for example on a null
            // customer name, still reverses the direction used by the next tap.
            fNameHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fnamebool==false){
                        fnamebool=true;
                        try {
                            Collections.sort(listTopAccounts, new ptpComparatorbyNameasc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        fnamebool=false;
                        try {
                            Collections.sort(listTopAccounts, new ptpComparatorbyNamedesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });

            // Sorts by area; a null area makes the comparator throw, and the exception is caught
            // before the adapter is notified.
            areaHeaderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(areabool==false){
                        try {
                            areabool=true;
                            Collections.sort(listTopAccounts, new ptpComparatorbyAreaasc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    else{
                        try {
                            areabool=false;

                            Collections.sort(listTopAccounts, new ptpComparatorbyAreadesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorts by outstanding amount from getPos, smallest first on the first tap and largest
        // first on the next.
        outstandingAmtHeaderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(outstandingbool==false){
                    try {
                        outstandingbool=true;
                        Collections.sort(listTopAccounts, new ptpComparatorbyamountasc());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else{
                    try {
                        outstandingbool=false;

                        Collections.sort(listTopAccounts, new ptpComparatorbyamountdesc());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Sorts by bucket, lowest first, then highest first on the next tap using the _1
        // comparator.
        dpdHeadertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dpdbool==false){
                    try {
                        dpdbool=true;
                        Collections.sort(listTopAccounts, new ptpBktComparatorbyamountasc());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else{
                    try {
                        dpdbool=false;
                        Collections.sort(listTopAccounts, new ptpBktComparatorbyamountdesc_1());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //For MyBank Image
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN by returning true is what makes Android deliver the
                // matching ACTION_UP to this listener; the alpha change gives pressed feedback.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1);
                        // The bank URL is opened in an external viewer only with a connection;
                        // otherwise a custom alert is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {

                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);

                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    "MyAccountActivity",
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // A row opens AccountDetailsActivity with the extras "fromTodaysPtp", "accountNumber" and
        // "AccountJson". Both branches below run the same steps, so the online check does not
        // change the result.
        myAccountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonHelper.isOnline(MyAccountActivity.this)) {
                    String accountnumber;
                    Intent nextPage = new Intent(
                            MyAccountActivity.this,
                            AccountDetailsActivity.class);
                    view.setSelected(true);
                    TopTenAccount accountdetails = (TopTenAccount) myAccountListView
                            .getItemAtPosition(position);
                    // A null account number is stored as the text "null", but in that case the
                    // activity is not started and "No data found" is shown instead, so that text
                    // never leaves this screen.
                    if (accountdetails.getAccountNo() != null) {
                        accountnumber = accountdetails.getAccountNo();
                    } else {
                        accountnumber = "null";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("fromTodaysPtp", "fromTopTenAccount");
                    bundle.putString("accountNumber",
                            accountnumber);
                    bundle.putString("AccountJson",
                            accountdetails.getAccountJson());
                    nextPage.putExtras(bundle);
                    if (accountdetails.getAccountNo()!=null){

                        startActivity(nextPage);}
                    else{        CommonHelper.showCustomAlert(
                            getApplicationContext(),
                            getLayoutInflater(),
                            "MyAccountActivity",
                            "No data found");}
                } else {

                    String accountnumber;
                    Intent nextPage = new Intent(
                            MyAccountActivity.this,
                            AccountDetailsActivity.class);
                    view.setSelected(true);
                    TopTenAccount accountdetails = (TopTenAccount) myAccountListView
                            .getItemAtPosition(position);
                    if (accountdetails.getAccountNo() != null) {
                        accountnumber = accountdetails.getAccountNo();
                    } else {
                        accountnumber = "null";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("fromTodaysPtp", "fromTopTenAccount");
                    bundle.putString("accountNumber",
                            accountnumber);
                    bundle.putString("AccountJson",
                            accountdetails.getAccountJson());
                    nextPage.putExtras(bundle);
                    if (accountdetails.getAccountNo()!=null){

                        startActivity(nextPage);}
                    else{        CommonHelper.showCustomAlert(
                            getApplicationContext(),
                            getLayoutInflater(),
                            "MyAccountActivity",
                            "No data found");}

                }
            }
        });
        // Logout is handed to CommonHelper with this activity.
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyAccountActivity.this);

            }
        });
        // Unlike the system back key, which goes to MyAccountsMainActivity, this button returns to
        // Home and finishes this screen.
        back.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        back.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        back.setAlpha((float) 1);
                        Intent nextPage = new Intent(
                                MyAccountActivity.this,
                                Home.class);
                        startActivity(nextPage);
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });

        // The dashboard button behaves like the back button: it dims on press, then opens Home and
        // finishes on release.
        dashboard.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dashboard.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashboard.setAlpha((float) 1);
                        Intent nextPage = new Intent(
                                MyAccountActivity.this,
                                Home.class);
                        startActivity(nextPage);
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
        // Save and reset are only dimmed; no listener is attached to them here.
        save.setAlpha((float) 0.6);
        reset.setAlpha((float) 0.6);
        // Worked example with 25 records and take 10: from skip 0 a tap makes skip 1 and the
        // counter 10, below 25, so rows 10 to 19 are requested. The next tap gives skip 2 and
        // counter 20, so rows 20 to 24. A further tap reaches 30, at least 25, so both values roll
        // back to 2 and 20, next is disabled and the alert shows. With exactly 20 records the
        // rollback already happens on the second tap.
        nextListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip++;
                totalrecordsAddition = totalrecordsAddition + take;
                if (totalrecordsAddition >= totalNoOfRecords) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "No records further.");
                    totalrecordsAddition = totalrecordsAddition - take;
                    skip--;
                    nextListBtn.setEnabled(false);
                    prevListBtn.setEnabled(true);
                } else {
                    prevListBtn.setEnabled(true);
                    apiCallTopTenAccounts();
                }

            }

        });
        // Going back needs a counter of at least 10, meaning a page exists before the current one.
        // From skip 2 and counter 20 a tap requests page 1 and leaves the counter at 10; on the
        // first page it disables the button and alerts instead. The request goes out before the
        // counter drops, and its offset comes from skip alone.
        prevListBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    nextListBtn.setEnabled(true);
                    if (skip >= 0 && totalrecordsAddition >= 10) {
                        skip--;
                        apiCallTopTenAccounts();
                        totalrecordsAddition = totalrecordsAddition - take;
                    } else {
                        prevListBtn.setEnabled(false);
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "Previous Records Not found.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the page at index skip. Online, the reply arrives later through onTaskCompleted;
     * offline, code 1 builds the page at once from local data, and every other code only shows an
     * alert. Any exception is caught and dropped without a message.
     */
    private void apiCallTopTenAccounts() {
        try {
            if (CommonHelper.isOnline(this)) {
                // The supervisor listing (code 5) sends the JSON from the "json" extra with skip
                // and take added. Like the other endpoints below, skip goes in as a row offset.
                if (urlCountAPI==5){
                    JSONObject jsonObject=new JSONObject(jsonsupervisor);
                    // Offset in rows: page 2 with take 10 puts skip 20 and take 10 in the body.
                    jsonObject.put("skip",skip*take);
                    jsonObject.put("take",take);
                    ServerAPIWrapper.sendSupervisorAccountAPI(this,jsonObject.toString());
                }else {

                    // Same offset rule with a literal 10: skip 2 asks for rows starting at 20,
                    // take rows long.
                    ServerAPIWrapper.getAccountsPage(this, skip * 10, urlAPI, take);
                }
            } else {
                if (urlCountAPI==1) {
                    // Reloads the whole allocated list from the DAO on every call and makes it the
                    // source for setMyAccountsForOffline; its size becomes the total, so the
                    // paging limits and page label follow the local count.
                    ArrayList<AccountDetails> accountList = new ArrayList<AccountDetails>();
                    accountDetailsArrayListData = new ArrayList<>();
                    accountList.clear();
                    accountDetailsArrayListData.clear();
                    accountList.addAll(dao.getAllAccountsAllocated());
                    accountDetailsArrayListData = accountList;
                    totalNoOfRecords = accountList.size();
                    setMyAccountsForOffline();

                }else
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "Couldn't establish internet connection.");
            }
        }catch (Exception e){}
    }

    /**
     * Binds every view field used by the handlers and the response code, loads the bank logo into
     * its image view and sets the toolbar text; it must run before clickListener.
     */
    private void initializeAllViews() {

        logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
        myAccountLayout = (LinearLayout) findViewById(R.id.myaccountLayout);
        nullMyaccountLayout = (LinearLayout) findViewById(R.id.nullMyAccountLayout);
        myAccountListView = (ListView) findViewById(R.id.myaccountListView);
        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        nextListBtn = (TextView) findViewById(R.id.nextlist);
        prevListBtn = (TextView) findViewById(R.id.previouslist);
        totalRecordTV = (TextView) findViewById(R.id.totalrecord);
        areaHeaderText = (TextView) findViewById(R.id.areaheaderText);
        ptpheaderText = (TextView)findViewById(R.id.ptpheaderText);
        dpdHeadertext = (TextView)findViewById(R.id.dpdheaderText);
        outstandingAmtHeaderText = (TextView) findViewById(R.id.outstandingamtheaderText);
        accNumberHeaderText = (TextView) findViewById(R.id.accnumberheaderText);
        fNameHeader=(TextView)findViewById(R.id.fnameheaderText);


        totalaccounts=(TextView)findViewById(R.id.totalAccounts);
        noAccountsLayout = (LinearLayout) findViewById(R.id.noAccountsLayout);
        headerLinearLayout = (LinearLayout) findViewById(R.id.headerDetailsId);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getString(R.string.MyAccounts));
        // This back arrow's id comes from the crop module's R class; a tap asks for confirmation
        // through callHomePage instead of leaving at once.
        ImageView bt1_img = (ImageView)findViewById(com.solvavel.crop.R.id.back);
        bt1_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });

    }

    /**
     * Builds a confirmation dialog with only a "Yes" button, which opens Home and finishes this
     * screen; the dialog is shown through CommonHelpers.showStyledDialog.
     */
    private void callHomePage() {
        AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog(this,"Are you sure you want to go to the previous page ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent nextPage = new Intent(
                                MyAccountActivity.this,
                                Home.class);
                        startActivity(nextPage);
                        finish();
                    }

                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        CommonHelpers.showStyledDialog(0, alertDialog.getWindow(), alertDialog, 1);
    }

    /**
     * The hardware back key is routed to onBackPressed and consumed by returning true, so the
     * default handling never runs; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back opens MyAccountsMainActivity, then calls moveTaskToBack(false), which moves the task
     * behind others only when this activity is the task's root, and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent nextPage = new Intent(
                MyAccountActivity.this,
                MyAccountsMainActivity.class);
        startActivity(nextPage);
        this.moveTaskToBack(false);
        finish();
    }

    /**
     * Calls start on EcollectHelper's shared COUNTER_CLASS each time the screen comes to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Calls start on EcollectHelper's shared ONPAUSE_COUNTER each time the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();
    }
    @Override
    public void onUserInteraction() {

    }
    /**
     * Online, builds a body with take 5 and skip set to accountCount; offline, shows the
     * connection alert. Exceptions are dropped.
     */
    private void apiCallMyAccounts(int accountCount) {
        try {
            if (CommonHelper.isOnline(this)) {
                createJsonForMyAccounts(5, accountCount);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "Couldn't establish internet connection.");
            }
        }catch (Exception e){}
    }
    /**
     * Online, asks ServerAPIWrapper for my accounts, passing this activity, which implements
     * OnTaskCompleted; offline, shows the connection alert.
     */
    private void apiCallMyAccounts() {
        try {
            if (CommonHelper.isOnline(this)) {
                ServerAPIWrapper.getMyAccounts(this);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "Couldn't establish internet connection.");
            }
        }catch (Exception e){}
    }
    /**
     * accumulate on a fresh JSONObject sets each key once, so the result is a flat object: the
     * arguments (5, 20) give take 5 and skip 20.
     */
    private static String createJsonForMyAccounts(int takeval, int skipval) {
        JSONObject data = new JSONObject();
        try {
            data.accumulate("take", takeval);
            data.accumulate("skip", skipval);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return data.toString();
    }
    /**
     * Builds the same take-and-skip object as createJsonForMyAccounts; for example (10, 0) gives
     * take 10 and skip 0.
     */
    private static String createJsonForTopTenAccounts(int takeval, int skipval) {
        JSONObject data = new JSONObject();
        try {
            data.accumulate("take", takeval);
            data.accumulate("skip", skipval);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return data.toString();
    }

    /**
     * Handles only replies whose method name contains urlAPI. A 200 reply is parsed with Gson into
     * the page list and the total count, then either the no-accounts layout or the list with its
     * header, totals and paging buttons is shown; other codes show an alert.
     */
    @Override
    public void onTaskCompleted(String methodName, String serverResponse, int statusCode) {
        if (methodName.contains(urlAPI)) {
            if (statusCode == 200) {
                try {
                    Gson gson = new Gson();
                    // A reply that fails to parse, or one without an account list, throws inside
                    // this try and is dropped, leaving the screen as it was apart from any total
                    // already written.
                    TopTenAccountPagination accountPagination = gson.fromJson(serverResponse, TopTenAccountPagination.class);
                    listTopAccounts = new ArrayList<TopTenAccount>();
                    // From here on the sort handlers act on this freshly parsed page.
                    listTopAccounts = accountPagination.getAccountDetails();
                    totalNoOfRecords = accountPagination.getCount();
                    totalaccounts.setText("Total Accounts : "+String .valueOf(totalNoOfRecords));
                    // An empty page hides the list, header, totals and paging buttons and shows
                    // the no-accounts layout instead.
                    if (listTopAccounts.isEmpty()) {
                        myAccountListView.setVisibility(View.GONE);
                        noAccountsLayout.setVisibility(View.VISIBLE);
                        headerLinearLayout.setVisibility(View.GONE);
                        totalaccounts.setVisibility(View.GONE);
                        totalRecordTV.setVisibility(View.GONE);
                        nextListBtn.setVisibility(View.GONE);
                        prevListBtn.setVisibility(View.GONE);

                    } else {
                        myAccountListView.setVisibility(View.VISIBLE);
                        noAccountsLayout.setVisibility(View.GONE);
                        headerLinearLayout.setVisibility(View.VISIBLE);
                        totalaccounts.setVisibility(View.VISIBLE);
                        totalRecordTV.setVisibility(View.VISIBLE);
                        nextListBtn.setVisibility(View.VISIBLE);
                        prevListBtn.setVisibility(View.VISIBLE);
                        setAccount();
                        // Page label example: 25 records give 25/10 = 2 with remainder 5, so 3
                        // pages and "1 of 3" on the first page; 20 records give 2, lowered to 1 by
                        // the check below, so "1 of 2".
                        int recCount=totalNoOfRecords/10;
                        // a full last page does not add an extra page
                        if (totalNoOfRecords%10==0)
                            recCount=recCount-1;
                        // skip+1 is summed before any text is joined, since Java evaluates left to
                        // right and both operands are ints, so skip 1 shows "2 of 3".
                        totalRecordTV.setText(skip+1+" of "+(recCount+1) );
                    }

                } catch (Exception e) {
                }

            } else if (statusCode == 400 || statusCode == 401) {
                // Status 400 and 401 get the same connection message as status 0 below; any other
                // non-200 code shows its number in an error alert.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "Couldn't establish internet connection.");
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Accounts", CommonHelpers.concatFour("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));


            }
        }
    }


    /**
     * Binds listMyAccounts to a new MyAccountAdapter and hides the empty layout when the list has
     * rows; otherwise it only makes the account layout visible. Exceptions are dropped.
     */
    private void setMyAccount() {
        try {
            if (listMyAccounts != null && listMyAccounts.size() > 0) {
                nullMyaccountLayout.setVisibility(View.GONE);
                myAccountLayout.setVisibility(View.VISIBLE);
                adapter = new MyAccountAdapter(
                        getApplicationContext(), listMyAccounts);
                myAccountListView.setAdapter(adapter);
            }else{
                myAccountLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

    }
    /**
     * Turns the page at index skip of the offline list into TopTenAccount rows, then shows them
     * the same way the online reply path does. takeDatavalue is the exclusive end index of the
     * slice, not a count.
     */
    private void setMyAccountsForOffline(){
        try {


            listTopAccounts = new ArrayList<TopTenAccount>();
            int skipDatavalue=0;
            int takeDatavalue=0;
            // Fewer than 10 rows form a single page, so the whole list is used whatever skip is.
            if (accountDetailsArrayListData.size()<10){
                skipDatavalue=0;
                takeDatavalue=accountDetailsArrayListData.size();
            }
            else if (skip==0&&accountDetailsArrayListData.size()==10){
                skipDatavalue=0;
                takeDatavalue=10;

            }
            else {
                // Example with 25 rows: skip 0 gives rows 0 to 9 and skip 1 rows 10 to 19, while
                // skip 2 leaves only 5, so the end becomes the list size and rows 20 to 24 are
                // shown.
                skipDatavalue=skip*10;
                if ((accountDetailsArrayListData.size()-skip*10)<10){
                    takeDatavalue=accountDetailsArrayListData.size();
                }
                else {
                    takeDatavalue=skipDatavalue+10;
                }
            }


            for (int i = skipDatavalue; i < takeDatavalue; i++) {
                TopTenAccount accountDetails = new TopTenAccount();
                final AccountDetails accountDetailsList = accountDetailsArrayListData.get(i);
                accountDetails.setId(accountDetailsList.getId());
                accountDetails.setPtpDate(accountDetailsList.getPtpDate());
                accountDetails.setBucket(accountDetailsList.getCurrentBucket());

                try {
                    // A null or non-numeric POS string becomes 0.0: "1500.50" becomes 1500.5, and
                    // "abc" becomes 0.0.
                    if (accountDetailsList.getPos()!=null)
                        accountDetails.setPos(Double.parseDouble(accountDetailsList.getPos()));
                    else
                        accountDetails.setPos(0.0);

                }catch (Exception e){
                    accountDetails.setPos(0.0);
                }
                accountDetails.setAccountNo(accountDetailsList.getAccountNo());
                // The customer name fills both the first-name and the customer-name fields; the
                // name sort reads getCustomerName.
                accountDetails.setFirstName(accountDetailsList.getCustomerName());
                accountDetails.setCustomerName(accountDetailsList.getCustomerName());
                accountDetails.setArea(accountDetailsList.getArea());
                accountDetails.setAccountJson(accountDetailsList.getAccountJson());

                listTopAccounts.add(accountDetails);
            }
            // Same visibility switch and page label as onTaskCompleted, using the local total.
            if (listTopAccounts.isEmpty()) {
                myAccountListView.setVisibility(View.GONE);
                noAccountsLayout.setVisibility(View.VISIBLE);
                headerLinearLayout.setVisibility(View.GONE);
                totalaccounts.setVisibility(View.GONE);
                totalRecordTV.setVisibility(View.GONE);
                nextListBtn.setVisibility(View.GONE);
                prevListBtn.setVisibility(View.GONE);

            } else {
                myAccountListView.setVisibility(View.VISIBLE);
                noAccountsLayout.setVisibility(View.GONE);
                headerLinearLayout.setVisibility(View.VISIBLE);
                totalaccounts.setVisibility(View.VISIBLE);
                totalRecordTV.setVisibility(View.VISIBLE);
                nextListBtn.setVisibility(View.VISIBLE);
                prevListBtn.setVisibility(View.VISIBLE);
                setAccount();
                int recCount=totalNoOfRecords/10;
                if (totalNoOfRecords%10==0)
                    recCount=recCount-1;
                totalRecordTV.setText((skip+1)+" of "+(recCount+1) );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Binds a TopTenAccountAdapter only when the list has rows. The adapter is kept in a local
     * variable, so the adapter field that the sort handlers notify is not changed by this method.
     */
    private void setTopTenAccount() {
        try {
            if (listTopAccounts != null) {
                if (listTopAccounts.size() > 0) {
                    TopTenAccountAdapter adapter = new TopTenAccountAdapter(
                            getApplicationContext(), listTopAccounts);
                    myAccountListView.setAdapter(adapter);
                }
            }
        }catch (Exception e){}
    }

    /**
     * With rows, a new MyAccountAdapter goes into the adapter field, which is the one the sort
     * handlers notify. With none, the next button gets the untapped drawable, is dimmed to half
     * alpha and disabled.
     */
    private void setAccount(){
        try {
            if ((listTopAccounts.size() > 0)) {
                adapter = new MyAccountAdapter(getApplicationContext(), listTopAccounts);
                myAccountListView.setAdapter(adapter);


            } else {
                nextListBtn.setBackgroundResource(R.drawable.green_untapped_button);
                nextListBtn.setAlpha((float) 0.5);
                nextListBtn.setEnabled(false);
            }
        }catch (Exception e){}
    }
    /**
     * Sets the paging buttons from skipNoofReceords with a window of 5 rows. On the first window
     * prev is off and next is on only when more than 5 rows exist: 5 rows disable it and 12 enable
     * it. Later, with 10 skipped and 12 in total, 2 rows remain, so prev is on and next is off
     * because 2 is not above 5.
     */
    private void isDataFound() {
        if (skipNoofReceords == 0) {
            prevListBtn.setEnabled(false);
            prevListBtn.setClickable(false);
            if (totalNoOfRecords - (5) <= 0) {
                nextListBtn.setEnabled(false);
                nextListBtn.setClickable(false);
            } else {
                nextListBtn.setEnabled(true);
                nextListBtn.setClickable(true);
            }
        } else {
            if (totalNoOfRecords - (skipNoofReceords) <= 0) {
                prevListBtn.setEnabled(true);
                prevListBtn.setClickable(true);
                nextListBtn.setEnabled(false);
                nextListBtn.setClickable(false);
            } else {
                if (totalNoOfRecords - (skipNoofReceords) > 0) {
                    prevListBtn.setEnabled(true);
                    prevListBtn.setClickable(true);
                    if (totalNoOfRecords - (skipNoofReceords) > 5) {
                        nextListBtn.setEnabled(true);
                        nextListBtn.setClickable(true);
                    } else {
                        nextListBtn.setEnabled(false);
                        nextListBtn.setClickable(false);
                    }

                }
            }
        }
    }

    /**
     * Orders by customer name with String.compareTo, which is case-sensitive by character code, so
     * "Zed" sorts before "adam". A null name throws, and the caller of the sort catches it.
     */
    public class ptpComparatorbyNameasc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return lhs.getCustomerName().compareTo(rhs.getCustomerName());
        }
    }
    /**
     * Reverse of the ascending name order, with the same case-sensitive comparison.
     */
    public class ptpComparatorbyNamedesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return rhs.getCustomerName().compareTo(lhs.getCustomerName());
        }
    }
    /**
     * Orders by area, lexicographic and case-sensitive; a null area throws to the caller of the
     * sort.
     */
    public class ptpComparatorbyAreaasc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return lhs.getArea().compareTo(rhs.getArea());
        }
    }
    /**
     * Reverse of the ascending area order; a null area throws here too.
     */
    public class ptpComparatorbyAreadesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return rhs.getArea().compareTo(lhs.getArea());
        }
    }


    /**
     * Sorts ascending by PTP date in the pattern "yyyy-MM-dd'T'HH:mm:ss". Text after the seconds,
     * such as a fraction or zone, is ignored because parse(String) stops at the end of the
     * pattern. A null or empty date sorts before a dated one. If a date fails to parse, the raw
     * strings are compared.
     */
    public class ptpComparatorbyptpDateAsc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // A new formatter per call means calls never share one SimpleDateFormat, which is not
            // safe to share across threads; both dates are parsed in the same default time zone,
            // so their order does not depend on it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //Date Format

            String dv1 = lhs.getPtpDate();
            String dv2 = rhs.getPtpDate();
            try {

                if (dv1 == null || dv1.equalsIgnoreCase("")) {
                    if (dv2 == null || dv2.equalsIgnoreCase("")) {
                        return 0;
                    } else {
                        return -1;
                    }
                } else if (dv2 == null || dv2.equalsIgnoreCase("")) {
                    if (dv1.equalsIgnoreCase("")) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else if (!dv2.equalsIgnoreCase("") || !dv1.equalsIgnoreCase("")) {
                    return sdf.parse(dv1).compareTo(sdf.parse(dv2));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // Both strings are non-empty here, since the null and empty cases returned before
                // parsing.
                return dv1.compareTo(dv2);
            }
            return 0;

        }
    }
    /**
     * Same checks as the ascending comparator; only the parsed dates (or the raw strings, when one
     * fails to parse) are compared the other way round.
     */
    public class ptpComparatorbyptpDatedesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //Date Format

            String dv1 = lhs.getPtpDate();

            String dv2 = rhs.getPtpDate();

            try {

                // The empty cases return the same values as in the ascending comparator, so
                // undated accounts come first in both orders.
                if (dv1 == null || dv1.equalsIgnoreCase("")) {
                    if (dv2 == null || dv2.equalsIgnoreCase("")) {
                        return 0;
                    } else {
                        return -1;
                    }
                } else if (dv2 == null || dv2.equalsIgnoreCase("")) {
                    if (dv1.equalsIgnoreCase("")) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else if (!dv2.equalsIgnoreCase("") || !dv1.equalsIgnoreCase("")) {
                    Date dates1 = sdf.parse(dv1);
                    return sdf.parse(dv2).compareTo(dates1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return dv2.compareTo(dv1);
            }
            return 0;
        }
    }
    /**
     * Compares PTP dates as text with undated ones first; for strings in one fixed-width pattern
     * text order matches time order, e.g. "T09:00:00" before "T10:00:00" on the same day.
     */
    private Integer compareDateStrings(TopTenAccount s1, TopTenAccount s2) {
        return compareDateStrings_data(s1.getPtpDate(), s2.getPtpDate());
    }
    /**
     * Null or empty sorts first: ("", "x") gives -1, ("x", null) gives 1 and two empties give 0;
     * otherwise plain String.compareTo decides.
     */
    private Integer compareDateStrings_data(String s1, String s2) {
        if (isEmpty(s1)) {
            if (isEmpty(s2)) {
                return 0;
            }
            return -1;
        } else if (isEmpty(s2)) {
            return 1;
        } else {
            return s1.compareTo(s2);
        }
    }
    /**
     * True for null or zero length; a string of spaces counts as not empty.
     */
    private boolean isEmpty(String s) {
        return  (s == null || s.isEmpty());
    }
    private boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
    /**
     * Compares rhs against lhs, so the larger POS comes first: 1200.0 is placed before 500.0.
     * Double.compareTo ranks NaN above every number, and a null value throws.
     */
    public class ptpComparatorbyamountdesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double maxOs = lhs.getPos();
            Double minOs = rhs.getPos();

            return minOs.compareTo(maxOs);
        }
    }
    /**
     * Compares lhs against rhs, so the smaller POS comes first: 500.0 is placed before 1200.0.
     */
    public class ptpComparatorbyamountasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double maxOs = rhs.getPos();
            Double minOs = lhs.getPos();

            return minOs.compareTo(maxOs);
        }
    }
    /**
     * Buckets are widened to double and compared lower first, so buckets 3, 1, 2 are shown as 1,
     * 2, 3.
     */
    public class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double maxOs = (double) rhs.getBucket();
            Double minOs = (double)lhs.getBucket();

            return minOs.compareTo(maxOs);
        }
    }
    /**
     * Compares buckets as BigDecimal; when both are nonzero, the lower bucket comes first. The DPD
     * header uses ptpBktComparatorbyamountdesc_1 for its second tap rather than this class.
     */
    public class ptpBktComparatorbyamountdesc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Number numberlhs = new Double(lhs.getBucket());
            Number numberrhs = new Double(rhs.getBucket());
            BigDecimal value1= new BigDecimal (numberlhs.doubleValue());
            BigDecimal value2 = new BigDecimal (numberrhs.doubleValue());
            try {
                if (value1.equals("")||value1.equals(BigDecimal.ZERO)) {
                    if (value2.equals("")||value2.equals(BigDecimal.ZERO)){
                        return 0;
                    }
                    else{
                        return -1;
                    }
                }
                else if (value2.equals("")||value2.equals(BigDecimal.ZERO)){
                    if (value1.equals("")||value1.equals(BigDecimal.ZERO)){
                        return 0;
                    }
                    else{
                        return -1;
                    }
                }
                else if (!((value2.equals(""))||value2.equals(BigDecimal.ZERO)) || !((value1.equals(""))||value1.equals(BigDecimal.ZERO))){

                    return value1.compareTo(value2);}
            }catch (Exception e){
                e.printStackTrace();
            }
            return 0;
        }

    }
    /**
     * Compares rhs against lhs, so the higher bucket comes first: buckets 1, 3, 2 become 3, 2, 1.
     * The DPD header uses it on every second tap.
     */
    public class ptpBktComparatorbyamountdesc_1 implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double maxOs = (double) lhs.getBucket();
            Double minOs = (double)rhs.getBucket();

            return minOs.compareTo(maxOs);
        }
    }
}
