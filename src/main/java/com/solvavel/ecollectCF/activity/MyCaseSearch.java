/*
 * Builds a case search form in one of two modes, runs the search against the server and hands the
 * results to MyCaseResult. The type extra decides the mode: My Repossession and My Queue set the
 * shared HomeFragment.isRepossession flag, hide the product and customer name fields, and load
 * agencies and repossession statuses. Any other type loads legal statuses and products and offers
 * a fixed list of case types. Every server reply, whether a dropdown lookup or a search, comes
 * back through onTaskCompleted, which picks a branch by response body, status code and URL. The
 * search button validates the account number, builds the request body from the current selections
 * and posts it to the endpoint that matches the header.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyCaseResultPojo;
import com.solvavel.ecollectCF.pojo.ProductGroup;
import com.solvavel.ecollectCF.pojo.RepoNextStatus;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelpers;

public class MyCaseSearch extends Activity implements OnTaskCompleted{
	private ArrayList<ProductGroup> productGroupList;
	private Spinner productSpinner,tocSpinner;
	private AutoCompleteTextView casestatusSpinner;
	private TextView searchHeader, caseStatusText,typeofcaseText, custNameText;
	private EditText caseNumber, custName, accNumber, nextactionDate;
	private Button caseSearchBtn;
	private LinearLayout productLinear, cNameLinear;
	/**
	 * Maps each agency name shown in tocSpinner to its id in repossession mode, so the request can
	 * send the id instead of the label.
	 */
	private HashMap<String, String> idvalMap;
	/**
	 * Maps product names to ids. It is recreated on each onCreate and filled when the product list
	 * arrives, and being static it is shared beyond this instance.
	 */
	public static HashMap<String, String> productandIdHashTable;
	
	/**
	 * Builds the legal search body from the form, turning placeholder selections into empty
	 * strings. The comparisons ignore case, so the spinners' --Please select-- entries also match
	 * --Please Select--. Any exception, such as a spinner with nothing selected, is printed, and
	 * the keys already accumulated are still returned.
	 */
	private String createJson(){
		JSONObject json=new JSONObject();
		
		String caseType="";
		try {
			String typeofcase=tocSpinner.getSelectedItem().toString();
			caseType=(typeofcase.equalsIgnoreCase("--Please Select--")?"":typeofcase);
			
			String prodName="";
			if(productSpinner.getSelectedItem()!=null && !productSpinner.getSelectedItem().toString().equalsIgnoreCase("--Please Select--")){
				prodName=productSpinner.getSelectedItem().toString();
			}
			json.accumulate("product", prodName);
			String caseStatusTx=casestatusSpinner.getText().toString();
			json.accumulate("caseStatus", caseStatusTx.equalsIgnoreCase("--Please Select--")?"":caseStatusTx);
			// For example, choosing Arbitration with no product and account 123 yields product "",
			// caseType "Arbitration" and accountNumber "123", alongside the typed case number,
			// customer name and status.
			json.accumulate("caseType", caseType);
			json.accumulate("caseNumber", caseNumber.getText().toString());
			json.accumulate("accountNumber", accNumber.getText().toString());
			json.accumulate("customerName", custName.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return json.toString();
	
	}
	
	/**
	 * Builds the repossession search body. In this mode tocSpinner lists agency names, so the
	 * chosen name is turned into its id through idvalMap; with the placeholder or nothing
	 * selected, the agency id stays empty.
	 */
	private String createJsonRepo(){
		JSONObject json=new JSONObject();
		String agencyId="";
		try {
			String caseStatus="";
			String caseStatusTx=casestatusSpinner.getText().toString();
			caseStatus=(caseStatusTx.equalsIgnoreCase("--Please Select--")?"":caseStatusTx);
			
			
			if(tocSpinner.getSelectedItem()!=null && !tocSpinner.getSelectedItem().toString().equalsIgnoreCase("--Please Select--")){
				String typecase=tocSpinner.getSelectedItem().toString();
				agencyId=idvalMap.get(typecase);
			}
			json.accumulate("caseStatus", caseStatus);
			json.accumulate("caseNumber", caseNumber.getText().toString());
			json.accumulate("repossessionAgency", agencyId);
			json.accumulate("accountNumber", accNumber.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return json.toString();
	
	}
	/**
	 * The account number is the only required field; a blank or whitespace-only value shows an
	 * alert and stops the search.
	 */
	private boolean validate() {
		String msg="";
		if(accNumber.getText().toString().trim().equalsIgnoreCase("")){
			msg+="Please enter Account Number.";
			CommonHelper.showCustomAlert(this,getLayoutInflater(), msg ,"");
			return false;
		}
		return true;
		
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycasesearch);
		String header="";
		Bundle bundle=getIntent().getExtras();
		// The type extra sets both the mode and the header text, and that header text later
		// selects the search endpoint.
		header=(String) bundle.get("type");	
		// Sets the shared flag that MyCaseResult also reads to label its columns, so it must be
		// set before the results screen opens.
		if(header.equalsIgnoreCase("My Repossession") || header.equalsIgnoreCase("My Queue")){
			HomeFragment.isRepossession=true;
		}else{
			HomeFragment.isRepossession=false;
		}
		idvalMap=new HashMap<String, String>();
		productSpinner 	= (Spinner) findViewById(R.id.mycaseProduct);
		tocSpinner 		= (Spinner) findViewById(R.id.mycasetypecase);
		casestatusSpinner= (AutoCompleteTextView) findViewById(R.id.mycasestatus);
		caseNumber 		= (EditText) findViewById(R.id.caseNumber);
		custName 		= (EditText) findViewById(R.id.caseCustName);
		accNumber 		= (EditText) findViewById(R.id.caseAccNumber);
		nextactionDate	= (EditText) findViewById(R.id.nextcaseDate);
		caseSearchBtn 	= (Button) findViewById(R.id.caseSearchBtn);
		searchHeader 	= (TextView) findViewById(R.id.searchHeader);
		caseStatusText 	= (TextView) findViewById(R.id.caseStatustext);
		typeofcaseText 	= (TextView) findViewById(R.id.typeofcasestext);
		custNameText 	= (TextView) findViewById(R.id.custNameText);
		productLinear 	= (LinearLayout) findViewById(R.id.productLinear);
		cNameLinear 	= (LinearLayout) findViewById(R.id.custNameLinear);
		
		if(header.equalsIgnoreCase("My Queue")|| header.equalsIgnoreCase("My Repossession")){
			caseStatusText.setText("Case Status");
			typeofcaseText.setText("Repossession Agency");
			productLinear.setVisibility(View.GONE);
			cNameLinear.setVisibility(View.GONE);
		}else{
			productLinear.setVisibility(View.VISIBLE);
			cNameLinear.setVisibility(View.VISIBLE);
		}
		searchHeader.setText(header);
		productGroupList=new ArrayList<ProductGroup>();
		// Both lookup tables start empty here, before the requests below can fill them.
		productandIdHashTable=new HashMap<String, String>();
		// The lookup lists load from the server, and their replies arrive later in
		// onTaskCompleted.
		if(HomeFragment.isRepossession){
			ServerAPIWrapper.getAgency(MyCaseSearch.this, ""); //for gettingAgency
			ServerAPIWrapper.getCaseStatus(MyCaseSearch.this,"repo"); //for repossession case status
		}else{
			ServerAPIWrapper.getCaseStatus(MyCaseSearch.this,"legal"); //for legal case status
			ServerAPIWrapper.getProductGroupList(MyCaseSearch.this,"Product");
			//for tocSpinner
			ArrayList<String> spinnerValues=new ArrayList<String>();
			// Fixed case types for legal mode. The first entry is the placeholder that createJson
			// turns into an empty case type.
			spinnerValues.add("--Please select--");
			spinnerValues.add("Arbitration");
			spinnerValues.add("Execution Petition");
			spinnerValues.add("Case Filing");
			ArrayAdapter<String> adapterDevices = new ArrayAdapter<String>(MyCaseSearch.this,android.R.layout.simple_spinner_item,spinnerValues);
			adapterDevices.notifyDataSetChanged();
			adapterDevices.setDropDownViewResource(R.layout.emptylayout);
			// This later call replaces the drop-down layout set just above, so the platform's
			// standard drop-down item is the one used; the same pairing recurs below.
			adapterDevices
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			tocSpinner.setAdapter(adapterDevices);
		}
		caseSearchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The endpoint is chosen by the header text. My Case and My Case Queue post the
				// legal body, My Repossession posts the repossession body, and every other header,
				// including My Queue, posts the repossession body to the repossession queue
				// endpoint.
				String caseHeader=searchHeader.getText().toString();
				if(validate()){
					if(caseHeader.equalsIgnoreCase("My Case")){
						ServerAPIWrapper.postCaseSearch(MyCaseSearch.this,createJson());
					}
					else if(caseHeader.equalsIgnoreCase("My Case Queue")){
						ServerAPIWrapper.postCaseSearchQueue(MyCaseSearch.this,createJson());
					}else if(caseHeader.equalsIgnoreCase("My Repossession")){
						ServerAPIWrapper.postRepoSearch(MyCaseSearch.this,createJsonRepo());
					}
					else{
						ServerAPIWrapper.postRepoSearchQueue(MyCaseSearch.this,createJsonRepo());
					}
				}				
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskCompleted(String urlString, String response, int statusCode) {
		// This check comes before the status code and the URL. An empty JSON array from any
		// request, lookup or search, therefore only shows the no-data alert, and a search that
		// returns no rows never opens MyCaseResult.
		if(response.equalsIgnoreCase("[]")){
			//no records found
		    CommonHelper.showCustomAlert(MyCaseSearch.this,getLayoutInflater(), "No data found, Please try again." ,"");
		}else if((statusCode == 400)){
			CommonHelper.showCustomAlert(MyCaseSearch.this,getLayoutInflater(), " ", response);
		}else if((statusCode == 404)){
			// For 404 the alert text is built from the response and a space, with the status code
			// appended.
			CommonHelper.showCustomAlert(MyCaseSearch.this,getLayoutInflater(), " ", CommonHelpers.newBuilderPair(response, " ").append(String.valueOf(statusCode)).toString());
		}else{
			// Lookup replies are matched by a substring of the URL, while the search replies
			// further down need an exact URL match.
			if(urlString.contains(EcollectConstants.GET_PRODUCTS_GROUP)){
				ArrayList<String> productList;
				if(statusCode==0){
					CommonHelper.showCustomAlert(MyCaseSearch.this,getLayoutInflater(),"","Couldn't establish internet connection.");
				}else if((statusCode == 200)||(statusCode == 201)){
					Gson gson=new Gson();
					productGroupList = new ArrayList<ProductGroup>();
					productList=new ArrayList<String>();
					JSONArray jsonArrRes;
					try {
						jsonArrRes = new JSONArray(response);
						// A placeholder product with an empty id goes first, so the product map
						// sends --Please select-- to an empty id. If the response is not a JSON
						// array, the exception is swallowed before this entry is added, the list
						// stays empty and the Products are empty alert is shown. Otherwise the
						// list holds at least the placeholder.
						ProductGroup productGroup=new ProductGroup();
							productGroup.setId("");
							productGroup.setName("--Please select--");
							productGroupList.add(productGroup);
						for (int i = 0; i < jsonArrRes.length(); i++) {
								productGroup=new ProductGroup();
								productGroup= gson.fromJson(jsonArrRes.getJSONObject(i).toString(),
										ProductGroup.class);
								productGroupList.add(productGroup);
						}

					} catch (JSONException e) {
					}
						if(productGroupList.size()>0){
							for(ProductGroup prodGrpObj:productGroupList){
								productList.add(prodGrpObj.getName());
								
								if(productandIdHashTable!=null){
									productandIdHashTable.put(prodGrpObj.getName(), prodGrpObj.getId());
								}
							}
						}
						if(productGroupList.size()>0){
							ArrayAdapter<String> adapterDevices = new ArrayAdapter<String>(MyCaseSearch.this,android.R.layout.simple_spinner_item,productList);
							adapterDevices.notifyDataSetChanged();
							adapterDevices.setDropDownViewResource(R.layout.emptylayout);
							adapterDevices.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							productSpinner.setAdapter(adapterDevices);
						}else{
							CommonHelper.showCustomAlert(MyCaseSearch.this,getLayoutInflater(), " ", "Products are empty");
						}

	
				}else if(statusCode==401){
					// A 401 on the product list is passed to HomeFragment's 401 logout handling.
					HomeFragment.logout401error(MyCaseSearch.this);
				}
				
			}else if(urlString.contains(EcollectConstants.REPO_AGENCY)){
				// Agencies fill tocSpinner, which is labelled Repossession Agency in this mode.
				// Each name is also stored with its id in idvalMap for createJsonRepo, and a
				// repeated agency name keeps only the last id.
				if(statusCode==200){
					Gson gson=new Gson();
					ArrayList<String> caseStatusList=new ArrayList<String>();
					JSONArray jsonArrRes;
					try {
						jsonArrRes = new JSONArray(response);
						RepoNextStatus repoNextStatus;
						caseStatusList.add("--Please Select--");
						for (int i = 0; i < jsonArrRes.length(); i++) {
							repoNextStatus=new RepoNextStatus();
							repoNextStatus=gson.fromJson(jsonArrRes.getJSONObject(i).toString(), RepoNextStatus.class);
							caseStatusList.add(repoNextStatus.getAgencyName());
							idvalMap.put(repoNextStatus.getAgencyName(), repoNextStatus.getId());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					ArrayAdapter<String> adapterDevices = new ArrayAdapter<String>(MyCaseSearch.this,android.R.layout.simple_spinner_item,caseStatusList);
					adapterDevices.notifyDataSetChanged();
					adapterDevices.setDropDownViewResource(R.layout.emptylayout);
					adapterDevices.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					tocSpinner.setAdapter(adapterDevices);
				}	
			}else if(urlString.contains(EcollectConstants.REPO_CASE_STATUS)||urlString.contains(EcollectConstants.LEGAL_CASE_STATUS)){
				// Both status lookups fill the same auto-complete field from the status key of
				// each object. If parsing fails part-way, the statuses read so far stay behind the
				// placeholder.
				if(statusCode==200){
					ArrayList<String> caseStatusList=new ArrayList<String>();
					JSONArray jsonArrRes;
					try {
						jsonArrRes = new JSONArray(response);
						caseStatusList.add("--Please select--");
						for (int i = 0; i < jsonArrRes.length(); i++) {
								caseStatusList.add(jsonArrRes.getJSONObject(i).getString("status"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					ArrayAdapter<String> adapterDevices = new ArrayAdapter<String>(MyCaseSearch.this,android.R.layout.simple_spinner_item,caseStatusList);
					adapterDevices.notifyDataSetChanged();
					adapterDevices.setDropDownViewResource(R.layout.emptylayout);
					adapterDevices.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					casestatusSpinner.setAdapter(adapterDevices);

					
				}	
			}
			else if(urlString.equals(EcollectConstants.CASE_SEARCH)){
				// The plain case search reply is parsed row by row into MyCaseResultPojo and
				// passed, with the header, to MyCaseResult. Rows parsed before a failure are still
				// sent.
				if(statusCode==200){
					Gson gson=new Gson();
					MyCaseResultPojo caseResultpojo;
					ArrayList<MyCaseResultPojo> resultList=new ArrayList<MyCaseResultPojo>();
					JSONArray jsonArrRes;
					try {
						jsonArrRes = new JSONArray(response);
						for (int i = 0; i < jsonArrRes.length(); i++) {
							caseResultpojo=new MyCaseResultPojo();
							caseResultpojo=gson.fromJson(jsonArrRes.getJSONObject(i).toString(),MyCaseResultPojo.class);
							resultList.add(caseResultpojo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Intent intent=new Intent(MyCaseSearch.this,MyCaseResult.class);
					Bundle bundle=new Bundle();
					bundle.putString("Header", searchHeader.getText().toString());
					bundle.putSerializable("CaseResultBundle", resultList);
					intent.putExtras(bundle);
					MyCaseSearch.this.startActivity(intent);					
				}
			}
			else if(urlString.equals(EcollectConstants.CASE_SEARCH_QUEUE)||urlString.equals(EcollectConstants.REPO_SEARCH_QUEUE)|| urlString.equals(EcollectConstants.REPO_SEARCH)){
				// The queue and repossession searches use the same parsing and hand-off;
				// MyCaseResult then picks the details screen from the Header value.
				if(statusCode==200){
					Gson gson=new Gson();
					MyCaseResultPojo caseResultpojo;
					ArrayList<MyCaseResultPojo> resultList=new ArrayList<MyCaseResultPojo>();
					JSONArray jsonArrRes;
					try {
						jsonArrRes = new JSONArray(response);
						for (int i = 0; i < jsonArrRes.length(); i++) {
							caseResultpojo=new MyCaseResultPojo();
							caseResultpojo=gson.fromJson(jsonArrRes.getJSONObject(i).toString(),MyCaseResultPojo.class);
							resultList.add(caseResultpojo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Intent intent=new Intent(MyCaseSearch.this,MyCaseResult.class);
					Bundle bundle=new Bundle();
					bundle.putString("Header", searchHeader.getText().toString());
					bundle.putSerializable("CaseResultBundle", resultList);
					intent.putExtras(bundle);
					MyCaseSearch.this.startActivity(intent);					
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onUserInteraction() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();//start the counter
	}
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume, so each resume and each pause starts its own shared counter.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
