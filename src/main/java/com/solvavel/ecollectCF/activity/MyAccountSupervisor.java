/*
 * Runs a supervisor search screen where spinners pick a product group, bucket, month, city,
 * branch, agency, agent and staff member, and the chosen values are posted as a JSON filter.
 * onCreate binds the views, fills the fixed bucket and month spinners, requests the product group,
 * city, branch, agency and staff lists, and only then attaches the listeners. Each server reply
 * comes back through onTaskCompleted, keyed by call name, and is turned into a list with a "Please
 * Select" row first, which becomes that spinner's adapter. Choosing a city or an agency sends a
 * follow-up request whose reply refills the branch or agent spinner. The listeners write the
 * selection fields that validateData and sendFeedBack read, and a non-empty search reply opens
 * MyAccountActivity with the same request JSON.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.AgencyNamesadapter;
import com.solvavel.ecollectCF.adapter.supervisor.AgentNameSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.BranchListSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.ProductGroupSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.StaffCollAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TopTenAccountPagination;
import com.solvavel.ecollectCF.pojo.supervisor.AgencyNamesList;
import com.solvavel.ecollectCF.pojo.supervisor.AgentNameBasedOnAgency;
import com.solvavel.ecollectCF.pojo.supervisor.BranchBasedonCity;
import com.solvavel.ecollectCF.pojo.supervisor.BranchList;
import com.solvavel.ecollectCF.pojo.supervisor.CityList;
import com.solvavel.ecollectCF.pojo.supervisor.ProductGroupData;
import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;
import com.solvavel.ecollectCF.pojo.supervisor.SupervisorPojo;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelpers;

/**
 * Receives every server reply through the OnTaskCompleted callback, because each ServerAPIWrapper
 * call in this class is passed this activity as its listener.
 */
public class MyAccountSupervisor extends Activity implements OnTaskCompleted {
    private final String FEATURENAME = "My Account Supervisor";
    private final String ERROR_MESS = "Error Code: ";
    private final String TAG = "MyAccountSearchActivity";
    /**
     * Supplies the month spinner's entries. The selected entry is stored in monthNum as a month
     * name, not as a number.
     */
    private static List<String> monthList = new ArrayList<>();
    /**
     * Fixed bucket choices: the "Please Select" placeholder, "ALL", the numbers 0 to 25 as
     * strings, and four text codes. The selected string is used as it stands as the request's
     * bucket.
     */
    private static List<String> bucketList = Arrays.asList("Please Select", "ALL", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "GWO", "NCL", "FEL", "FEB");
    static {
        // Replaces the empty list created at the declaration with a fixed-size list from
        // Arrays.asList, so entries can be read but not added or removed.
        monthList = Arrays.asList("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November",
                "December");
    }

    private Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn, searchBtn;
    private Spinner productgroupSpinner, bucketSpinner, citySpinner, branchSpinner, monthSpinner;
    /**
     * Holds the placeholder row plus the parsed product groups. It is rebuilt from scratch on each
     * GET_PRODUCTS_GROUP reply.
     */
    private ArrayList<ProductGroupData> productGroupDataArrayList;
    /**
     * Holds the parsed city objects, parallel to cityStringArrayList. Only the string list is
     * shown in the spinner.
     */
    private ArrayList<CityList> cityListArrayList;
    private ArrayList<String> cityStringArrayList;
    /**
     * Holds the full branch list from GET_BRANCH. The city listener restores it when the city goes
     * back to "Please Select".
     */
    private ArrayList<BranchList> branchListArrayList;
    /**
     * Holds the branches returned for one city. It is replaced by each
     * GET_BRANCH_BASED_ON_CITY_NAMES reply.
     */
    private ArrayList<BranchList> branchListBasedOnCityList;
    /**
     * Selection fields that the spinner listeners overwrite and that validateData and sendFeedBack
     * read. They start as "" until a listener runs.
     */
    private String bucket = "";
    private String monthNum = "";
    private String productgroup = "";
    private String city = "";
    private String branch = "";
    private TextView productGroupTv, bucketTv, monthTV, cityTV, branchTV, agencyTV, agentTV, staffnameTV;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private Context context;
    private Spinner agencyNameTV, agentNameTV, staffNameTV;
    private List<AgencyNamesList> agencyNamesList;
    private List<AgentNameBasedOnAgency> agentNameBasedOnAgencyList;
    /**
     * agencyName holds the agency's first name, which is used only to detect the placeholder.
     * agentName and staffName are given the selected row's id, not a display name.
     */
    private String agencyName = "", agentName = "",staffName = "";
    private int apiNumber = 0;
    /**
     * Holds the last serialized search request. It is set in sendFeedBack and forwarded unchanged
     * to MyAccountActivity when the search reply has accounts.
     */
    public String jsonsupervisor = null;
    /**
     * Holds the id of the selected agency. sendFeedBack sends this value in the agency field, not
     * agencyName.
     */
    private String agencyID = "";
    private List<StaffCollectionName> staffCollectionNameList;

    @Override
    public void onCreate(Bundle savedInstanceState){
       // The theme is set before super.onCreate and setContentView so that the inflated layout
       // picks it up.
       setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        context = this;
       setContentView(R.layout.myaccountsupervisor);
        inialisationAllView();
        loadSpinnerData();
        callALLMasterData();
        clickListener();
    }

    /**
     * Looks up every view used later. Spinner fields whose names end in TV are Spinners, not
     * TextViews.
     */
    private void inialisationAllView() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        productgroupSpinner = (Spinner) findViewById(R.id.productgroupId);
        bucketSpinner = (Spinner) findViewById(R.id.bucketSpinnerMyAccpunt);
        citySpinner = (Spinner) findViewById(R.id.cityid);
        branchSpinner = (Spinner) findViewById(R.id.branchid);
        monthSpinner = (Spinner) findViewById(R.id.monthid);
        searchBtn = (Button) findViewById(R.id.searchmrbtn);
        productGroupTv = (TextView) findViewById(R.id.productgroup);
        bucketTv = (TextView) findViewById(R.id.buckettv);
        monthTV = (TextView) findViewById(R.id.month);
        cityTV = (TextView) findViewById(R.id.citytv);
        branchTV = (TextView) findViewById(R.id.branchtv);
        agencyNameTV = (Spinner) findViewById(R.id.agencynameauto);
        agentNameTV = (Spinner) findViewById(R.id.agentnameauto);
        staffNameTV = (Spinner) findViewById(R.id.staffnameauto);
        agencyTV = (TextView) findViewById(R.id.agencyname);
        agentTV = (TextView) findViewById(R.id.agentname);
        staffnameTV = (TextView) findViewById(R.id.staffname);

        // The back arrow comes from the crop module's resources, and tapping it leads to the same
        // onBackPressed navigation as the back button's dialog.
        ImageView imageView = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Next and save are only dimmed to half opacity here; no listener in this class is
        // attached to them.
        nextBtn.setAlpha(.50f);
        saveBtn.setAlpha(.50f);
    }

    /**
     * Gives the bucket and month spinners new adapters. It is called again from onResume and
     * resetData, and each new adapter puts the spinner back on its first row. Any exception is
     * swallowed, leaving the spinner unchanged.
     */
    private void loadSpinnerData() {
        try {
            ArrayAdapter<String> bucketAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bucketList);
            bucketAdapter.setDropDownViewResource(R.layout.emptylayout);
            // The second setDropDownViewResource replaces the first, so dropdown rows use the
            // platform's simple_spinner_dropdown_item layout. The same pattern repeats in the
            // other loaders.
            bucketAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bucketSpinner.setAdapter(bucketAdapter);

            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monthList);
            monthAdapter.setDropDownViewResource(R.layout.emptylayout);
            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            monthSpinner.setAdapter(monthAdapter);
        } catch (Exception ignored) {
        }
    }

    private void loadProductGroupSpinner(List<ProductGroupData> productGroups) {
        try {
            // Uses a custom adapter because the items are ProductGroupData objects, not strings.
            // The product group listener casts the selected item back to ProductGroupData.
            ArrayAdapter<ProductGroupData> productGroupAdapter = new ProductGroupSupervisorAdapter(this, android.R.layout.simple_spinner_item, productGroups);
            productGroupAdapter.setDropDownViewResource(R.layout.emptylayout);
            productGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            productgroupSpinner.setAdapter(productGroupAdapter);
        } catch (Exception ignored) {
        }
    }

    private void loadSpinnerCity(List<String> cityLists) {
        try {
            // The city spinner shows plain strings. This is why the city listener casts the
            // selected item to String.
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cityLists);
            cityAdapter.setDropDownViewResource(R.layout.emptylayout);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            citySpinner.setAdapter(cityAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Serves both the full branch list and the per-city branch list. Only the item layout is set
     * here; no separate dropdown layout is given.
     */
    private void loadBranchSpinner(List<BranchList> branchLists) {
        try {
            ArrayAdapter<BranchList> branchAdapter = new BranchListSupervisorAdapter(this, R.layout.spinnervalue, branchLists);
            branchSpinner.setAdapter(branchAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the five master-data requests one after another. Each reply is handled independently
     * in onTaskCompleted, so the spinners fill in whatever order the replies arrive.
     */
    private void callALLMasterData() {
        ServerAPIWrapper.getProductGroupList(this, "ProductGroup");
        ServerAPIWrapper.getCityAll(this);
        ServerAPIWrapper.getBranch(this);
        // The agency list is requested with a null second argument.
        ServerAPIWrapper.getAgencyNames(this,null);
        ServerAPIWrapper.getStaffCollection(this);
    }

    @SuppressLint("SimpleDateFormat")
    private void clickListener() {
        // Copies the selected bucket string, including "Please Select", which validateData then
        // rejects.
        bucketSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView< ? > parent, View view, int pos, long id) {
                bucket = (String) parent.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView< ? > parent) {
            }
        });

        monthSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView< ? > parent, View view, int pos, long id) {
                monthNum = (String) parent.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView< ? > parent) {
            }
        });
        // Stores the group's name. For the placeholder row the name is "Please Select", which
        // validateData rejects.
        productgroupSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView< ? > parent, View view, int pos, long id) {
                ProductGroupData productGroup = (ProductGroupData) parent.getItemAtPosition(pos);
                productgroup = productGroup.getName();
            }

            @Override
            public void onNothingSelected(AdapterView< ? > parent) {
            }
        });
        citySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView< ? > parent, final View view, int pos, long id) {
                // The selected city string is also sent in sendFeedBack, where "Please Select" is
                // changed to "".
                city = (String) parent.getItemAtPosition(pos);

                if (city.equalsIgnoreCase("Please Select")) {
                    // Choosing the placeholder restores the full branch list from GET_BRANCH
                    // without contacting the server.
                    loadBranchSpinner(branchListArrayList);
                } else {
                    try {
                        // Builds the request body, for example {"name":"Pune"} for a city named
                        // Pune. The reply replaces the branch spinner's adapter.
                        JSONObject cityJson = new JSONObject();
                        cityJson.accumulate("name", city);
                        ServerAPIWrapper.getBranchByCityNames(MyAccountSupervisor.this, cityJson.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView< ? > parent) {
            }
        });
        branchSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ? > parent, View view, int pos, long id) {
                // Stores the branch name; placeholder rows in both branch lists carry the name
                // "Please Select".
                BranchList branchName = (BranchList) parent.getItemAtPosition(pos);
                branch = branchName.getBranchName();
            }

            @Override
            public void onNothingSelected(AdapterView< ? > parent) {
            }
        });
        agencyNameTV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView< ? > adapterView, View view, int i, long l) {
                // The placeholder agency row has first name and id both set to "Please Select", so
                // sendFeedBack sends "" for it.
                AgencyNamesList agencyNamesList = (AgencyNamesList) adapterView.getItemAtPosition(i);
                agencyName = agencyNamesList.getFirstName();
                agencyID = agencyNamesList.getId();

                // Picking the placeholder agency empties the agent spinner and the chosen agent.
                // Any other agency requests its agents by id, and the GET_AGENT_BY_AGENCY reply
                // rebuilds the agent list.
                if (agencyName.equalsIgnoreCase("Please Select")) {
                    agentNameTV.setAdapter(null);
                    agentName = "";
                } else {
                    ServerAPIWrapper.getAgentBYID(MyAccountSupervisor.this, agencyNamesList.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView< ? > adapterView) {

            }
        });
        agentNameTV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView< ? > adapterView, View view, int i, long l) {
                AgentNameBasedOnAgency agentNameSearch = (AgentNameBasedOnAgency) adapterView.getItemAtPosition(i);
                // Stores the agent's id in agentName; the placeholder's id is "Please Select",
                // which sendFeedBack changes to "".
                agentName = agentNameSearch.getId();
            }

            @Override
            public void onNothingSelected(AdapterView< ? > adapterView) {

            }
        });
        staffNameTV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView< ? > adapterView, View view, int i, long l) {
                StaffCollectionName staffCollectionNameSearch = (StaffCollectionName) adapterView.getItemAtPosition(i);
                 // Stores the staff member's id in staffName, in the same way as the agent
                 // spinner.
                 staffName = staffCollectionNameSearch.getId();
            }

            @Override
            public void onNothingSelected(AdapterView< ? > adapterView) {

            }
        });
        logOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(MyAccountSupervisor.this);
            }
        });
        // Dims the logo while pressed. On release it opens the web page in a browser when online,
        // and otherwise shows an alert.
        myBankLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN keeps the later events of the same gesture
                    // coming to this listener, so ACTION_UP arrives here.
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));

                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }

                        return true;
                    }
                }
                // Any other action, such as a move, is reported as not handled.
                return false;
            }
        });

        // Uses touch events instead of a click listener so the button can dim on press and act on
        // release. The home, reset and search buttons follow the same pattern.
        backBtn.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha((float) 0.6);

                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha((float) 1);
                        // The dialog gets only a "Yes" button; closing it any other way leaves the
                        // screen as it is.
                        AlertDialog.Builder btnDialog = IssueReceiptHelper.defaultDialog(MyAccountSupervisor.this,
                                "Are you sure you want to go to the previous page ?");
                        btnDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Routes through onBackPressed, so confirming goes to
                                // MyAccountsMainActivity rather than the previous activity.
                                onBackPressed();
                            }
                        });

                        AlertDialog alertDialog = btnDialog.create();
                        CommonHelpers.showStyledDialog(0, alertDialog.getWindow(), alertDialog, 1);
                        return true;
                    }
                }

                return false;
            }
        });

        homeBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha((float) .6);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha((float) 1);
                        // Uses the e2e module's IssueReceiptHelper, a different class from the one
                        // the back button uses.
                        AlertDialog.Builder btnDialog = com.solvavel.e2e.helper.IssueReceiptHelper
                                .defaultDialog(MyAccountSupervisor.this, "Are you sure you want to go to the home page ?");
                        btnDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens Home and finishes this screen so that it is not left on
                                // the back stack.
                                Intent i = new Intent(MyAccountSupervisor.this, Home.class);
                                startActivity(i);

                                finish();
                            }
                        });

                        AlertDialog alertDialog = btnDialog.create();
                        CommonHelpers.showStyledDialog(0, alertDialog.getWindow(), alertDialog, 1);
                        return true;
                    }
                }
                return false;
            }
        });

        resetBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        resetBtn.setAlpha((float) .6);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        resetBtn.setAlpha((float) 1);
                        // Only the bucket and month spinners are reset; the other spinners keep
                        // their current choices.
                        resetData();
                        return true;
                    }
                }
                return false;
            }
        });
        searchBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        searchBtn.setAlpha((float) 0.6);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        searchBtn.setAlpha((float) 1);
                        // Requires validation to pass first and then a network check; only if both
                        // succeed is the request sent. Either failure shows its own alert.
                        boolean formStatus = validateData();
                        if (formStatus) {
                            if (CommonHelper.isOnline(MyAccountSupervisor.this)) {
                                sendFeedBack();

                            } else {

                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                                        "Need internet connection to complete this action.");
                            }
                        }

                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onTaskCompleted(String currentCallAPI, String response, int responseCode) {
        // 401 is tested before any call name, so an unauthorized reply to any request leads to
        // HomeFragment's logout handling.
        if (responseCode == 401) {
            HomeFragment.logout401error(MyAccountSupervisor.this);
        }

        else if (currentCallAPI.contains(EcollectConstants.GET_PRODUCTS_GROUP)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    // A new list is built for each reply, so a repeated call replaces the
                    // spinner's contents instead of adding to them.
                    productGroupDataArrayList = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    // The placeholder is always at index 0, so the spinner's default first row is
                    // "Please Select" and validation rejects it until the user chooses.
                    ProductGroupData productGroupData = new ProductGroupData();
                    productGroupData.setName("Please Select");
                    productGroupData.setId("Please Select");
                    productGroupDataArrayList.add(productGroupData);
                    // Each JSON object is re-serialized and parsed by Gson into the model. A parse
                    // failure stops the loop, and the catch leaves the old adapter in place.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        productGroupData = new ProductGroupData();
                        productGroupData = gson.fromJson(jsonArray.getJSONObject(i).toString(),
                                ProductGroupData.class);
                        productGroupDataArrayList.add(productGroupData);

                    }
                    loadProductGroupSpinner(productGroupDataArrayList);
                } catch (Exception ignored) {
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (currentCallAPI.contains(E2EConstants.GET_CITY_ALL)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    // Two parallel lists are built. cityListArrayList holds the objects and
                    // cityStringArrayList holds just the names shown in the spinner, so index n in
                    // one matches index n in the other.
                    cityListArrayList = new ArrayList<>();
                    cityStringArrayList = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    CityList statusData = new CityList();
                    statusData.setName("Please Select");
                    statusData.setId("Please Select");
                    cityListArrayList.add(statusData);
                    cityStringArrayList.add(statusData.getName());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        statusData = new CityList();
                        statusData = gson.fromJson(jsonArray.getJSONObject(i).toString(), CityList.class);
                        cityListArrayList.add(statusData);
                        cityStringArrayList.add(statusData.getName());
                    }
                    loadSpinnerCity(cityStringArrayList);
                } catch (Exception ignored) {
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
            // Branch Based On City
        } else if (currentCallAPI.contains(E2EConstants.GET_BRANCH_BASED_ON_CITY_NAMES)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    branchListBasedOnCityList = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    // SET FIRST ROW AS "Please Select"
                    BranchList statusData = new BranchList();
                    statusData.setBranchName("Please Select");
                    statusData.setId("Please Select");
                    branchListBasedOnCityList.add(statusData);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each city branch is copied into a BranchList (id, name and code) so that
                        // the same branch adapter and listener work for both lists.
                        BranchBasedonCity branchBasedonCity = new BranchBasedonCity();
                        branchBasedonCity = gson.fromJson(jsonArray.getJSONObject(i).toString(), BranchBasedonCity.class);
                        statusData = new BranchList();
                        statusData.setId(branchBasedonCity.getId());
                        statusData.setBranchName(branchBasedonCity.getName());
                        statusData.setBranchCode(branchBasedonCity.getCode());
                        branchListBasedOnCityList.add(statusData);
                    }
                    loadBranchSpinner(branchListBasedOnCityList);
                } catch (Exception ignored) {
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (currentCallAPI.contains(E2EConstants.GET_BRANCH)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    branchListArrayList = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    // SET FIRST ROW AS
                    // "Please Select"
                    BranchList statusData = new BranchList();
                    statusData.setBranchName("Please Select");
                    statusData.setId("Please Select");
                    branchListArrayList.add(statusData);
                    // branches are added in reverse order of the response
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        statusData = new BranchList();
                        statusData = gson.fromJson(jsonArray.getJSONObject(i).toString(), BranchList.class);
                        branchListArrayList.add(statusData);
                    }
                    loadBranchSpinner(branchListArrayList);
                } catch (Exception ignored) {
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (currentCallAPI.contains(E2EConstants.GET_AGENCY_NAMES)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    // Fills the agency spinner; the agency listener then sends the agent request
                    // for whichever agency is chosen.
                    agencyNamesList = new ArrayList<>();
                    AgencyNamesList agencyStatusData = new AgencyNamesList();
                    agencyStatusData.setFirstName("Please Select");
                    agencyStatusData.setId("Please Select");
                    agencyNamesList.add(agencyStatusData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        agencyStatusData = new AgencyNamesList();
                        agencyStatusData = gson.fromJson(jsonArray.getJSONObject(i).toString(), AgencyNamesList.class);
                        agencyNamesList.add(agencyStatusData);
                    }
                    setAgencyData(agencyNamesList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        }
        else if (currentCallAPI.contains(E2EConstants.GET_STAFF_COLL)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    staffCollectionNameList = new ArrayList<>();
                    // The placeholder gets a last name of a single space, presumably so the staff
                    // adapter has a last name to display.
                    StaffCollectionName agencyStatus = new StaffCollectionName();
                    agencyStatus.setFirstName("Please Select");
                    agencyStatus.setLastName(" ");
                    agencyStatus.setId("Please Select");
                    staffCollectionNameList.add(agencyStatus);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        agencyStatus = new StaffCollectionName();
                        agencyStatus = gson.fromJson(jsonArray.getJSONObject(i).toString(), StaffCollectionName.class);
                        staffCollectionNameList.add(agencyStatus);
                    }
                    setStaffCollectionName(staffCollectionNameList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        } /* AGENT BY ID */ else if (currentCallAPI.contains(E2EConstants.GET_AGENT_BY_AGENCY)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);
                    // Fills the agent spinner for the agency last chosen. Each reply fully
                    // replaces the previous agent list.
                    agentNameBasedOnAgencyList = new ArrayList<>();
                    AgentNameBasedOnAgency agencyStatusData = new AgentNameBasedOnAgency();
                    agencyStatusData.setName("Please Select");
                    agencyStatusData.setId("Please Select");
                    agentNameBasedOnAgencyList.add(agencyStatusData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        agencyStatusData = new AgentNameBasedOnAgency();
                        agencyStatusData = gson.fromJson(jsonArray.getJSONObject(i).toString(), AgentNameBasedOnAgency.class);
                        agentNameBasedOnAgencyList.add(agencyStatusData);
                    }
                    setAgentData(agentNameBasedOnAgencyList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (currentCallAPI.contains(E2EConstants.GET_MYACCOUNT_SUPERVISOR)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    // Parses the whole search reply only to check whether getAccountDetails() is
                    // empty; the accounts themselves are not passed on.
                    TopTenAccountPagination topTenAccountPagination = new TopTenAccountPagination();
                    Gson gson = new Gson();
                    topTenAccountPagination = gson.fromJson(response, TopTenAccountPagination.class);
                    if (topTenAccountPagination.getAccountDetails().isEmpty()) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                                "Data not found");
                    } else {
                        // Passes the title, the integer 5 under "API", and the request JSON
                        // jsonsupervisor, so the next screen receives the same filter that
                        // produced this reply.
                        Intent intent = new Intent(MyAccountSupervisor.this, MyAccountActivity.class);
                        intent.putExtra("title", "My Team's Account");
                        intent.putExtra("API", 5);
                        intent.putExtra("json", jsonsupervisor);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        CommonHelpers.concatWithIntAndSuffix(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack() {

        SupervisorPojo supervisorPojo = new SupervisorPojo();
        supervisorPojo.setProductGroup(productgroup);
        supervisorPojo.setBucket(bucket);
        // The month is always sent empty, whatever month the spinner shows.
        supervisorPojo.setMonth("");

        if (branch.equalsIgnoreCase("Please Select")) {
            supervisorPojo.setBranch("");
        } else {
            supervisorPojo.setBranch(branch);
        }

        if (city.equalsIgnoreCase("Please Select")) {
            supervisorPojo.setCity("");
        } else {
            supervisorPojo.setCity(city);
        }
        if (agencyName.equalsIgnoreCase("Please Select")) {
            supervisorPojo.setAgencyName("");
        } else {
            // Sends the agency's id, not agencyName, when an agency is chosen.
            supervisorPojo.setAgencyName(agencyID);
        }
        if (staffName.equalsIgnoreCase("Please Select")) {
            supervisorPojo.setStaffName("");
        } else {
            supervisorPojo.setStaffName(staffName);
        }

        // agentName is "" after the placeholder agency is chosen, and since "" is not "Please
        // Select" it is sent unchanged as an empty agent.
        if (agentName == null || agentName.equalsIgnoreCase("Please Select")) {
            supervisorPojo.setAgentName("");
        } else {
            supervisorPojo.setAgentName(agentName);
        }
        supervisorPojo.setUserId("");
        // Asks for the first page: skip 0 rows and take 10.
        supervisorPojo.setSkip(0);
        supervisorPojo.setTake(10);
        try{
            Gson gson = new Gson();
            jsonsupervisor = gson.toJson(supervisorPojo);
            // The request is sent only if serialization produced non-empty text, and the same text
            // stays in jsonsupervisor for the reply handler.
            if (jsonsupervisor != null && !jsonsupervisor.equals("")) {
                ServerAPIWrapper.sendSupervisorAccountAPI(this, jsonsupervisor);
            }

        }catch (Exception ignored){
        }

    }

    private void setAgencyData(List<AgencyNamesList> agencyNamesList) {
        // Setting a new adapter does not touch agentName; only the agency listener clears it.
        AgencyNamesadapter agencyNamesadapter = new AgencyNamesadapter(this, R.layout.spinnervalue, agencyNamesList);
        agencyNameTV.setAdapter(agencyNamesadapter);
    }

    private void setAgentData(List<AgentNameBasedOnAgency> agentNameBasedOnAgencyList) {
        // Each call creates a new adapter, so the agent spinner shows only the agents of the
        // latest reply.
        AgentNameSupervisorAdapter agentNameAdapter = new AgentNameSupervisorAdapter(this, R.layout.spinnervalue, agentNameBasedOnAgencyList);
        agentNameTV.setAdapter(agentNameAdapter);
    }
    private void setStaffCollectionName(List<StaffCollectionName> staffCollectionNameList) {
        StaffCollAdapter staffCollAdapter = new StaffCollAdapter(this, R.layout.spinnervalue, staffCollectionNameList);
        staffNameTV.setAdapter(staffCollAdapter);
    }

    /**
     * Checks product group, then bucket, then branch, and stops at the first one still on "Please
     * Select", so only one alert is shown. Product group and branch are compared ignoring case;
     * bucket is compared exactly.
     */
    private boolean validateData() {
        boolean isOkay = true;
        if (productgroup.equalsIgnoreCase("Please Select") ){
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
                    "Product is required");
            isOkay = false;
        }  else if (bucket.equals("Please Select")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
                    "Bucket is required");
            isOkay = false;
        } else if (branch.equalsIgnoreCase("Please Select")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
                    "Branch is required");
            isOkay = false;
        }
        // Runs whether or not validation passed; the month has no effect on the returned result.
        changeTextColor();
        return isOkay;
    }

    private void changeTextColor() {
        // Colors the month label black when a month is selected and red when monthNum is null or
        // empty.
        if (monthNum != null && !monthNum.equals("")) {
            monthTV.setTextColor(Color.BLACK); // reset textview to black if anything not empty
        } else {
            monthTV.setTextColor(Color.RED);
        }
    }


    private void resetData() {
        // Clears the bucket before loadSpinnerData gives the bucket and month spinners new
        // adapters positioned on their first rows.
        bucket = null;
        loadSpinnerData();
    }


    /**
     * Shows a confirmation dialog; "Yes" opens Home and finishes this screen, as the home button
     * does.
     */
    private void callHomePage() {
        AlertDialog.Builder btnDialog = IssueReceiptHelper.defaultDialog(MyAccountSupervisor.this,
                "Are you sure you want to go to the previous page ?");
        btnDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(MyAccountSupervisor.this, Home.class);
                startActivity(i);
                finish();
            }
        });

        AlertDialog alertDialog = btnDialog.create();
        CommonHelpers.showStyledDialog(0, alertDialog.getWindow(), alertDialog, 1);
    }

    /**
     * Wraps the bucket under the key "month"; for example, bucket "3" gives {"month":"3"}. A
     * JSONException is printed and the object returned without that key.
     */
    private String createJsonObject() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.accumulate("month", bucket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    @Override
    public void onResume() {
        // Reloads the bucket and month spinners on every resume and starts the helper's
        // COUNTER_CLASS counter.
        super.onResume();
        loadSpinnerData();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the helper's ONPAUSE_COUNTER counter each time the screen is paused.
        EcollectHelper.ONPAUSE_COUNTER.start();
    }


    @Override
    public void onUserInteraction() {
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Always goes to MyAccountsMainActivity instead of popping the back stack, then moves the
        // task to the back and finishes this activity.
        Intent i = new Intent(this, MyAccountsMainActivity.class);
        startActivity(i);
        this.moveTaskToBack(false);
        finish();
    }
}
