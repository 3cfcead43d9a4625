/*
 * Shows a list of case search results passed in by the search screen and opens a details screen
 * for the chosen row. onCreate reads the header text and the serialized result list from the
 * intent extras, labels the columns according to the static repossession flag in HomeFragment, and
 * binds the list through CaseResultAdapter. A tap on a row forwards that row's MyCaseResultPojo
 * and the header to either the repossession or the legal details screen, chosen by the header
 * text. Resume and pause each start one of the two shared counters in EcollectHelper.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.adapter.CaseResultAdapter;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyCaseResultPojo;
import com.solvavel.ecollectCF.pojo.MyRepoSearchPojo;
import com.solvavel.encollect_Lendinkart.R;

import java.util.ArrayList;

public class MyCaseResult extends Activity implements OnTaskCompleted {
	private TextView casenumber;
	private TextView accNumber;
	private TextView cName;
	private TextView mNumber;
	private TextView product;
	private TextView caseStatus;
	private TextView toc;
	private ListView resultList;
	private Bundle bundle;
	private ArrayList<MyCaseResultPojo> result;
	private ArrayList<MyRepoSearchPojo> resultRepo;
	private TextView headerText;
	private String headerStr;
	private String legalId="";

	/**
	 * Looks up the header and list views and fills the column labels. It must run after headerStr
	 * is read from the extras, because it copies headerStr into the header view. In repossession
	 * mode two labels name the agency and the repossession status and the case status label is
	 * hidden; otherwise they read Product and Case Originator and the status label is shown.
	 */
	private void initAlltheViews(){
		casenumber = (TextView) findViewById(R.id.casenumber_result);
		accNumber = (TextView) findViewById(R.id.accnumber_result);
		cName = (TextView) findViewById(R.id.cName_result);
		mNumber = (TextView) findViewById(R.id.mNo_result);
		product = (TextView) findViewById(R.id.product_result);
		caseStatus = (TextView) findViewById(R.id.status_result);
		toc = (TextView) findViewById(R.id.toc_result);
		headerText=(TextView)findViewById(R.id.resultHeader);
		resultList=(ListView) findViewById(R.id.result_listview);;
		//setting the field headers
		if(HomeFragment.isRepossession){
			casenumber.setText("Case Number");
			accNumber.setText("Account Number");
			cName.setText("Customer Name");
			mNumber.setText("Mobile Number");
			product.setText("Reposession Agency");
			toc.setText("Current Repossession Status");
			caseStatus.setText("Case Status");
			headerText.setText(headerStr);
			caseStatus.setVisibility(View.GONE);
		}else{
			casenumber.setText("Case Number");
			accNumber.setText("Account Number");
			cName.setText("Customer Name");
			mNumber.setText("Mobile Number");
			product.setText("Product");
			toc.setText("Case Originator");
			caseStatus.setText("Case Status");
			headerText.setText(headerStr);
			caseStatus.setVisibility(View.VISIBLE);
		}
	}
	/** Called when the activity is first created. */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycaseresult);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			headerStr=extras.getString("Header");
			// Left null when the intent carries no extras, and the adapter below is then built
			// with that null list.
			result=(ArrayList<MyCaseResultPojo>)extras.getSerializable("CaseResultBundle");
		}
		initAlltheViews();
		CaseResultAdapter adapter;
		// A failure while building or attaching the adapter is only printed, which leaves the list
		// without an adapter.
		try {
			adapter = new CaseResultAdapter(getApplicationContext(),result);
			resultList.setAdapter(adapter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MyCaseResultPojo listItem=(MyCaseResultPojo) resultList.getItemAtPosition(position);
				if(listItem!=null){
					
					// The two header values that switch MyCaseSearch into repossession mode send
					// the row to RepoCaseDetails; any other header, such as My Case, sends it to
					// LegalCaseDetails.
					if(headerStr.equalsIgnoreCase("My Repossession")|| headerStr.equalsIgnoreCase("My Queue")){
						//got to repodetails screen
						Intent intent=new Intent(MyCaseResult.this,RepoCaseDetails.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("resultPojo", listItem);
						bundle.putString("header", headerStr);
						intent.putExtras(bundle);
						MyCaseResult.this.startActivity(intent);
					}else{
						//got to legaldetails screen
						Intent intent=new Intent(MyCaseResult.this,LegalCaseDetails.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("resultPojo", listItem);
						bundle.putString("header", headerStr);
						intent.putExtras(bundle);
						MyCaseResult.this.startActivity(intent);
					}
				}
				
			}
			
		});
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
		EcollectHelper.COUNTER_CLASS.start();// start the counter
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each pause starts the pause counter, pairing with the counter started on every resume.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * Required by OnTaskCompleted; this screen sends no requests, so the callback does nothing.
	 */
	@Override
	public void onTaskCompleted(String urlString, String response, int statusCode) {
		
	}

}
