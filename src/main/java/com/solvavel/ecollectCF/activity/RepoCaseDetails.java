/*
 * Runs a three-section form (asset and customer, co-borrower and guarantors, sale details) for
 * creating or editing a repossession case. The mode depends on whether the "header" extra equals
 * "Create Repossession", ignoring case. onCreate reads the extras, binds views in init, asks for
 * the saved case in edit mode, wires listeners in clicks and requests the master lists. Every
 * server reply then comes back through onTaskCompleted, which switches on the task key to fill
 * fields and spinners. Choosing a state requests cities and choosing a city requests areas, with
 * shared boolean flags deciding which party's spinner the next reply fills. Saving posts the JSON
 * from getsavingJson, and saved documents open from a bottom sheet as PDFs.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.CaseDetailsPojo;
import com.solvavel.ecollectCF.pojo.MyCaseResultPojo;
import com.solvavel.ecollectCF.pojo.RepoNextStatus;
import com.solvavel.encollect_Lendinkart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CommonHelpers;

/**
 * Each ServerAPIWrapper call is handed this activity as its callback target. Text replies are
 * dispatched in onTaskCompleted and downloaded document files arrive in onFileRequestCompleted, so
 * both interfaces must stay implemented for the requests made here to have a receiver.
 */
public class RepoCaseDetails extends Activity implements OnTaskCompleted,
		OnFileRequestCompleted {

	/**
	 * Free-text co-borrower fields; these are sent as typed. State, city, area and relationship
	 * are spinners instead, and for those only the selected master id is kept, in the matching
	 * String fields below.
	 */
	private EditText  cbName, cbMobileNo, cbAddressLine1,
			cbAddressLine2, cbpincode,
			cbLandmark;

	/**
	 * Co-borrower spinners whose listeners copy the selected Product id into cbstateid, cbcityId,
	 * cbAreaId and cbrelationId. Those fields are what gets saved, not the spinner text.
	 */
	private Spinner cbArea, cbCity, cbState, cbRelationship;

	/**
	 * Guarantor 1 text fields, saved under the guarantor1 keys. The matching spinners store their
	 * ids in the cbg1 String fields.
	 */
	private EditText cbg1address1, cbg1address2, cbg1Landmark, cbg1mobile,
			cbg1name, cbg1pincode;

	/**
	 * Guarantor 2 text fields, saved under the guarantor2 keys. Note the mixed casing of these
	 * names (cbg2LandMark, cbg2Pincode) when wiring new code to them.
	 */
	private EditText cbg2address1, cbg2address2, cbg2LandMark, cbg2mobileno,
			cbg2name, cbg2Pincode;

	private Spinner cbg1Area, cbg1City, cbg1State, cbg1Relationship,cbg2Area, cbg2city, cbg2State,
			cbg2Relationship;

	/**
	 * Sale-detail inputs. The date fields are filled only by the pickers in clicks as
	 * day-month-year text, and are converted by DateHelper.legalRepoDate before saving and by
	 * DateHelper.legalDate when loading.
	 */
	private EditText sdcountofnoticepublished, sdcountpdc,
			sdLatestValuationPrice, sdReservedPrice, sdValudationDate,
			sdvehicleInsuranceEndDate, sdvehicleInsurancestartdate, sdYardName,
			sdYardAddress, sdAuctionDate, sdYardMobileNo;

	/**
	 * Filled from the auction-type master list with no placeholder row. Its listener mirrors the
	 * selected Product id into auctionId.
	 */
	private Spinner sdauctionMode;

	/**
	 * Holds plain agency-name strings rather than Product objects. The id for a name is looked up
	 * in idvalMap when saving.
	 */
	private Spinner assetrepoAgency;

	/**
	 * Saved as JSON booleans. On load they are restored with Boolean.valueOf on the string form,
	 * so only "true" in any letter case checks a box, and a missing key leaves it unchecked.
	 */
	private CheckBox hypothecationCheck, policeNoticeCheck, insuranceLienCheck,
			rtoNoticeCheck;

	/**
	 * Customer and asset fields. They are filled either from the saved case (edit mode) or from an
	 * account-number lookup triggered by the Enter key in assetAccountno.
	 */
	private EditText assetCity, assetUdidno, assetState, assetType,
			assetmobileNo, assetmodelId, assetmanufacturerName, assetRcBookNo,
			assetEngineNo, assetChasisNo, assetoutstandingamt, assetAccountno,
			assetaddressline1, assetaddressline2, assetArea, assetLandmark,
			assetpinCode, assetname, assetdetails, assetdob, assetEmailId,
			assetcustomername, assetvehcilepurchaseDate, assetIdType;

	/**
	 * Selection is translated into assetGenderStr by the listener in clicks. The saved value is
	 * therefore "M", "F" or, if nothing was ever checked, the empty string.
	 */
	private RadioGroup assetgender;

	/**
	 * The three section containers. The tab buttons in clicks keep exactly one of them visible by
	 * hiding the other two.
	 */
	private LinearLayout assetMainLinear, borrowerLinear, sdMainLinear;

	/**
	 * Target flags for the next city-list reply. Each state listener sets its own flag true and
	 * the others false before requesting cities, and the GET_CITY branch fills the spinner whose
	 * flag is set. Because the reply is asynchronous, a second state change before it arrives
	 * redirects it.
	 */
	private boolean cbcitybool=false,cbg1citybool=false,cbg2citybool=false,assetCitybool=false;

	/**
	 * Target flags for the next area-list reply, set by the city listeners the same way the city
	 * flags are set by the state listeners. The GET_CITY_AREA branch checks them in order
	 * co-borrower, guarantor 1, guarantor 2.
	 */
	private boolean cbareabool=false,cbg1areabool=false,cbg2areabool=false,cbassetareabool=false;

	private Button updateStatus, uploadFile, caseworkflowHistory;

	private Button saveButton, caseFilingBtn, coborrowerDetails, saleDetails,assetDetails;

	/**
	 * Holds the parsed repossessionData of the saved case after the repo-by-id reply. The GET_CITY
	 * branch later reads the guarantor state ids from it, so replacing it elsewhere would change
	 * what those spinners preselect. getsavingJson and the account lookup use local variables of
	 * the same name that do not touch this field.
	 */
	private JSONObject jsonObject;

	private TextView headerText,subHeaderText;

	/**
	 * Taken from the "header" extra and compared against "Create Repossession" throughout to
	 * choose between create and edit behaviour. It must be set before init runs, because init
	 * already branches on it.
	 */
	private String header;

	/**
	 * This and the following id fields hold master ids from Product.getId for the current
	 * selections. In edit mode they are first loaded from the saved case so the master-list
	 * replies can find and preselect the matching row.
	 */
	private String cbstateid;

	private String cbcityId;

	private String cbrelationId;

	private String cbg1stateid;

	private String cbg1CityId;

	private String cbg1relationId;

	private String cbg2stateid;

	private String cbg2CityId;

	private String cbg2relationId;


	private String assetStateId;

	private String assetCityId;

	private String cbAreaId;

	private String cbg1AreaId;

	private String cbg2AreaId;

	private String assetareaId;

	private String assetrelationId;

	/**
	 * The last states list received, including its placeholder at index 0. It is kept so that in
	 * edit mode the guarantor state spinners can be filled later, once the previous party's city
	 * list has arrived.
	 */
	public List<Product> stateList = new ArrayList<Product>();

	private String auctionId;

	/**
	 * Replaced in onCreate by the intent's extras, which supply "header" and "resultPojo".
	 */
	public Bundle bundle = new Bundle();

	/**
	 * In edit mode this is read from "repossessionAgencyId" of the saved case and sent back
	 * unchanged as the envelope's agencyId.
	 */
	private String agencyId;

	private String loanAccountId;

	private String repoId;

	/**
	 * Starts as an empty CaseDetailsPojo and is replaced by the parsed repo-by-id reply. It is
	 * handed to the workflow-history and update-status screens under the key "legalPojo".
	 */
	private CaseDetailsPojo legalpojo;

	/**
	 * The saved case's document list as a JSON array. It is re-sent in the edit-mode save
	 * envelope, and is an empty array when the case has no documents.
	 */
	public JSONArray repDocJsonArray;

	public ArrayList<CaseDetailsPojo.RepossessionDocuments> repossessiondocs;


	/**
	 * Copied from the account-number field when Enter is pressed, just before the lookup request
	 * is built from it.
	 */
	private String accNumber;
	private  Button view_files;
	/**
	 * Despite the name, this holds the saved agency name from "repossessionAgency". The agency
	 * reply compares it against agency names to choose the row to preselect.
	 */
	private String repoagencyId;
	/**
	 * Account id sent both inside repossessionData and as the envelope's loanAccountId. It comes
	 * from "accountId" of the saved case or from "id" of an account lookup, whichever reply
	 * arrived last.
	 */
	private String accountid;
	private  MyCaseResultPojo resultPojo;
	/**
	 * Starts empty so that an unchanged gender is saved as "" rather than null.
	 */
	private String assetGenderStr="";

	/**
	 * Maps a document description to its file name. The bottom-sheet buttons look up their own
	 * visible label here, so a label must equal a saved description for that button to fetch
	 * anything.
	 */
	private HashMap<String,String> view_Doc;
	/**
	 * Maps each agency name shown in the agency spinner to its id. It is filled by the agency
	 * reply and read by getsavingJson.
	 */
	private HashMap<String, String> idvalMap;

	/**
	 * Attaches every listener, so it relies on init having bound all views first; onCreate calls
	 * it right after init. The first block sits in a try whose empty catch lets the remaining
	 * registrations run even if it fails.
	 */
	private void clicks() {

		try {
			// RadioGroup.check fires this listener, so loading a case with check() also updates
			// assetGenderStr. A loaded gender is then saved again without the user touching the
			// group.
			assetgender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
					switch (checkedId) {
						case R.id.assetMale:
							assetGenderStr = "M";
							break;
						case R.id.assetFemale:
							assetGenderStr = "F";
							break;
					}
				}
			});

			// Pressing Enter or the D-pad centre in the account field looks up that account on the
			// server. The reply is handled by the CASE_GET_REPO_DETAILS branch of onTaskCompleted,
			// which fills the customer and asset fields.
			assetAccountno.setOnKeyListener(new View.OnKeyListener()
			{
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					// Filtering on ACTION_DOWN means one key press sends one request; without it
					// the key-up of the same press would send a second.
					if(event.getAction()==event.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
							|| keyCode == KeyEvent.KEYCODE_ENTER )){

						accNumber=assetAccountno.getText().toString();

						try {
							ServerAPIWrapper.getRepoDetails(RepoCaseDetails.this, getAccDetailsJson());
						}catch (Exception ex){
							ex.printStackTrace();
						}

						return true;
					}
					else{
						// Other keys are not consumed, so normal typing still reaches the
						// EditText.
						return false;
					}


				}
			});

		}catch (Exception ex){};




		// Relationship selections store the Product id. Setting an adapter or calling setSelection
		// also fires this listener, so the stored id follows whatever row the spinner shows,
		// including the placeholder row whose id is the text "--please select--".
		cbRelationship
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View v,
							int position, long id) {
						Product relation = (Product) cbRelationship.getSelectedItem();
						cbrelationId = relation.getId();
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {

					}
				});

		cbg2Relationship
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View v,
							int position, long id) {
						Product relation = (Product) cbg2Relationship.getSelectedItem();
						cbg2relationId = relation.getId();
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {

					}
				});

		// A co-borrower city choice records its id and marks the co-borrower as the target of the
		// area reply before requesting areas. The flags must be set before the request so the
		// reply lands in cbArea.
		cbCity.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product city = (Product) cbCity.getSelectedItem();
				cbcityId = city.getId();

				cbareabool=true;
				cbg1areabool=false;
				cbg2areabool=false;
				cbassetareabool=false;
				ServerAPIWrapper.getAREA(RepoCaseDetails.this, cbcityId);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// Same cascade step for guarantor 1: the area reply will go to cbg1Area.
		cbg1City.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product city = (Product) cbg1City.getSelectedItem();
				cbg1CityId = city.getId();

				cbg1areabool=true;
				cbareabool=false;
				cbg2areabool=false;
				cbassetareabool=false;
				ServerAPIWrapper.getAREA(RepoCaseDetails.this, cbg1CityId);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// Only the auction id is kept; the spinner is filled by the GET_AUCTION_TYPE reply, which
		// preselects the row matching this id.
		sdauctionMode
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View v,
											   int position, long id) {
						Product auction = (Product) sdauctionMode.getSelectedItem();
						auctionId = auction.getId();

					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {

					}
				});

		// Same cascade step for guarantor 2: the area reply will go to cbg2Area.
		cbg2city.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product city = (Product) cbg2city.getSelectedItem();
				cbg2CityId = city.getId();

				cbg2areabool=true;
				cbg1areabool=false;
				cbareabool=false;
				cbassetareabool=false;
				ServerAPIWrapper.getAREA(RepoCaseDetails.this, cbg2CityId);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		cbg1Relationship
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View v,
							int position, long id) {
						Product relation = (Product) cbg1Relationship.getSelectedItem();
						cbg1relationId = relation.getId();

					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {

					}
				});

		// A co-borrower state choice marks the co-borrower as the target of the next city reply
		// and requests the cities of that state. In edit mode the preselection of the saved state
		// fires this too, which starts the chain that fills the remaining city and guarantor state
		// spinners.
		cbState.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product state = (Product) cbState.getSelectedItem();
				cbstateid = state.getId();

				cbcitybool=true;
				cbg1citybool=false;
				cbg2citybool=false;
				assetCitybool=false;
				ServerAPIWrapper.getCity(RepoCaseDetails.this, cbstateid);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		// Guarantor 2 state choice: the next city reply fills cbg2city.
		cbg2State.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product state = (Product) cbg2State.getSelectedItem();
				cbg2stateid = state.getId();

				cbg2citybool=true;
				cbcitybool=false;
				cbg1citybool=false;
				assetCitybool=false;
				ServerAPIWrapper.getCity(RepoCaseDetails.this, cbg2stateid);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// Guarantor 1 state choice: the next city reply fills cbg1City and, in edit mode, then
		// fills the guarantor 2 state spinner.
		cbg1State.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product state = (Product) cbg1State.getSelectedItem();
				cbg1stateid = state.getId();

				cbg1citybool=true;
				cbg2citybool=false;
				cbcitybool=false;
				assetCitybool=false;
				ServerAPIWrapper.getCity(RepoCaseDetails.this, cbg1stateid);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});



		// Area choices only record the id; nothing further is requested.
		cbArea.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product area =  (Product)cbArea.getSelectedItem();cbAreaId=area.getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {


			}
		});

		cbg1Area.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product area =  (Product)cbg1Area.getSelectedItem();cbg1AreaId=area.getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {


			}
		});

		cbg2Area.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v,
									   int position, long id) {
				Product area =  (Product)cbg2Area.getSelectedItem();cbg2AreaId=area.getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {


			}
		});

		// Opens the workflow history screen for the loaded case. Before the repo-by-id reply
		// arrives it receives the empty pojo created in onCreate. The button is hidden in create
		// mode.
		caseworkflowHistory.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(RepoCaseDetails.this,
						WorkFLowHistoryActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("legalPojo", legalpojo);
				mainIntent.putExtras(b);
				startActivity(mainIntent);
			}
		});

		// Opens the status update screen with the loaded case and the header text.
		updateStatus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(RepoCaseDetails.this,
						UpdateStatus.class);
				Bundle b = new Bundle();
				b.putSerializable("legalPojo", legalpojo);
				b.putString("header", header);
				mainIntent.putExtras(b);
				startActivity(mainIntent);
			}
		});

		try {
			// Builds a fresh bottom sheet on every click. Each button requests the file whose name
			// is stored in view_Doc under the button's own label; the downloaded file arrives in
			// onFileRequestCompleted. A label with no matching description makes get return null,
			// and that null is passed on to getSlip.
			view_files.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {

					final BottomSheetDialog dialog = new BottomSheetDialog(RepoCaseDetails.this);
			        dialog.setContentView(View.inflate(RepoCaseDetails.this, R.layout.getrepodoc, null));
					dialog.setCanceledOnTouchOutside(true);

					final Button loanFileDoc = (Button) dialog.findViewById(R.id.noticetocoborrower);
					final Button loanRecallNotice = (Button) dialog.findViewById(R.id.noticetoguarantor);
					final Button statementDoc = (Button) dialog.findViewById(R.id.noticesent);
					final Button arbitrationAward = (Button) dialog.findViewById(R.id.noticetoguarantor);
					final Button noticeSummons = (Button) dialog.findViewById(R.id.localnewspaper);
					final Button warrantattachment = (Button) dialog.findViewById(R.id.nationalnews);
					final Button withdrawSettlement = (Button) dialog.findViewById(R.id.notedtorto);
					final Button rccopy = (Button) dialog.findViewById(R.id.rccopy);
					final Button vehinsurance = (Button) dialog.findViewById(R.id.vehinsurance);
					final  Button valuationreport = (Button) dialog.findViewById(R.id.valuationreport);

					final Button chargessheet= (Button) dialog.findViewById(R.id.chargessheet);

					final Button others = (Button) dialog.findViewById(R.id.others);
					final  Button yard = (Button) dialog.findViewById(R.id.YardInsurance);

					others.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							// Does nothing until the saved case's documents have filled the map,
							// which only happens in edit mode.
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(others.getText()), "");
							}
						}
					});

					chargessheet.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(chargessheet.getText()), "");
							}
						}
					});

					valuationreport.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(valuationreport.getText()), "");
							}
						}
					});

					vehinsurance.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(vehinsurance.getText()), "");
							}
						}
					});

					yard.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(yard.getText()), "");
							}
						}
					});

					rccopy.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if(view_Doc!=null&&view_Doc.size()>0) {

								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(rccopy.getText()), "");
							}
						}
					});


					loanFileDoc.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(view_Doc!=null&&view_Doc.size()>0) {

								try {

									ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(loanFileDoc.getText()), "");

								}catch (Exception ex){
									ex.printStackTrace();
								}
							}
						}
					});


					loanRecallNotice.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							if(view_Doc!=null&&view_Doc.size()>0) {

								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(loanRecallNotice.getText()), "");
							}
						}
					});

					statementDoc.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							if(view_Doc!=null&&view_Doc.size()>0) {

								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(statementDoc.getText()), "");
							}
						}
					});

					arbitrationAward.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(arbitrationAward.getText()), "");
							}
						}
					});

					noticeSummons.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(noticeSummons.getText()), "");
							}
						}
					});

					warrantattachment.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(warrantattachment.getText()), "");
							}
						}
					});

					withdrawSettlement.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(view_Doc!=null&&view_Doc.size()>0) {
								ServerAPIWrapper.getSlip(RepoCaseDetails.this, view_Doc.get(withdrawSettlement.getText()), "");
							}
						}
					});

					dialog.show();
				}
			});

		}catch (Exception ex){
			ex.printStackTrace();
		}

		// Both modes send the same payload built by getsavingJson; only the endpoint differs. Any
		// exception while building or sending is printed and nothing else happens.
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (header.equalsIgnoreCase("Create Repossession")) {
						ServerAPIWrapper.postRepoAdd(RepoCaseDetails.this, getsavingJson());
					} else {
						ServerAPIWrapper.postRepoEdit(RepoCaseDetails.this, getsavingJson());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}});


		// Section tabs: the sub-header copies the tab's label, and the three containers are shown
		// or hidden so only one section is visible.
		assetDetails.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {


				subHeaderText.setText(assetDetails.getText().toString());

				assetMainLinear.setVisibility(View.VISIBLE);
				sdMainLinear.setVisibility(View.GONE);
				borrowerLinear.setVisibility(View.GONE);

			}
		});


		saleDetails.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				subHeaderText.setText(saleDetails.getText().toString());

				assetMainLinear.setVisibility(View.GONE);
				sdMainLinear.setVisibility(View.VISIBLE);
				borrowerLinear.setVisibility(View.GONE);

			}
		});

		coborrowerDetails.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				subHeaderText.setText(coborrowerDetails.getText().toString());

				assetMainLinear.setVisibility(View.GONE);
				sdMainLinear.setVisibility(View.GONE);
				borrowerLinear.setVisibility(View.VISIBLE);

			}
		});

		sdvehicleInsuranceEndDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on today's date. Every date field repeats this setup; only the
				// target EditText differs, and the two past dates (birth, purchase) have no minimum.
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				// Calendar is lenient by default, so if the helper returns a day beyond the
				// month's length, for example 40 in a 30-day month, this limit rolls forward to
				// the 10th of the next month instead of failing.
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 90));
				DatePickerDialog picker = new DatePickerDialog(
						RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								// DatePicker months are zero-based, so one is added before
								// display. For example, day 5 with month index 2 becomes "05-03-"
								// followed by the year, because values under 10 are zero-padded.
								monthOfYear = monthOfYear + 1;

								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
												"0", dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										sdvehicleInsuranceEndDate);
							}
						}, year, month, day);

				// Both bounds are applied before the dialog is shown; unlike the birth and
				// purchase pickers, this one also receives a lower bound built from cal.
				CommonHelpers.setMaxDateAndShow(maxcCal,
						CommonHelpers.setMinDateFromCalendar(cal,picker.getDatePicker(),picker), picker);

			}
		});

		sdValudationDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 90));
				DatePickerDialog picker = new DatePickerDialog(
						RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								monthOfYear = monthOfYear + 1;

								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
												"0", dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										sdValudationDate);
							}
						}, year, month, day);

				CommonHelpers.setMaxDateAndShow(maxcCal,
						CommonHelpers.setMinDateFromCalendar(cal,picker.getDatePicker(),picker), picker);
			}
		});

		sdvehicleInsurancestartdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 90));
				DatePickerDialog picker = new DatePickerDialog(
						RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								monthOfYear = monthOfYear + 1;

								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
												"0", dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										sdvehicleInsurancestartdate);

							}
						}, year, month, day);

				CommonHelpers.setMaxDateAndShow(maxcCal,
						CommonHelpers.setMinDateFromCalendar(cal,picker.getDatePicker(),picker), picker);
			}
		});

		assetvehcilepurchaseDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				// The last argument differs from the sale-date pickers, which pass 90 here.
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 0));
				DatePickerDialog picker = new DatePickerDialog(
						RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								monthOfYear = monthOfYear + 1;

								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
												"0", dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										assetvehcilepurchaseDate);

							}
						}, year, month, day);

				// A past date: any day up to today.
				CommonHelpers.setMaxDateAndShow(maxcCal, picker.getDatePicker(), picker);
			}
		});

		assetdob.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 0));
				DatePickerDialog picker = new DatePickerDialog(
						RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								monthOfYear = monthOfYear + 1;
								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
												"0", dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										assetdob);
							}
						}, year, month, day);

				// A past date: any day up to today.
				CommonHelpers.setMaxDateAndShow(maxcCal, picker.getDatePicker(), picker);
			}
		});

		sdvehicleInsuranceEndDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 90));
				DatePickerDialog picker = new DatePickerDialog(
						RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								monthOfYear = monthOfYear + 1;
								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt(
												"0", dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										sdvehicleInsuranceEndDate);
							}
						}, year, month, day);

				CommonHelpers.setMaxDateAndShow(maxcCal,
						CommonHelpers.setMinDateFromCalendar(cal,picker.getDatePicker(),picker), picker);
			}
		});

		// The auction date picker follows the same pattern, with its result written into
		// sdAuctionDate.
		sdAuctionDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				Calendar maxcCal = Calendar.getInstance();
				maxcCal.set(maxcCal.get(maxcCal.YEAR), maxcCal.get(maxcCal.MONTH),
						CommonHelpers.setDateAndSum(day, -90, cal, year, month,
								maxcCal.get(maxcCal.DAY_OF_MONTH), 90));
				DatePickerDialog picker = new DatePickerDialog(RepoCaseDetails.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								monthOfYear = monthOfYear + 1;

								CommonHelpers.appendToEditText(new StringBuilder()
										.append(dayOfMonth < 10 ? CommonHelpers.concatInt("0",
												dayOfMonth) : dayOfMonth)
										.append("-"), monthOfYear < 10 ? CommonHelpers.concatInt(
										"0", monthOfYear) : monthOfYear, "-", year,
										sdAuctionDate);
							}
						}, year, month, day);
				CommonHelpers.setMaxDateAndShow(maxcCal,
						CommonHelpers.setMinDateFromCalendar(cal,picker.getDatePicker(),picker), picker);
			}
		});

		// resultPojo is never null here, because onCreate substitutes an empty one when the extra
		// is missing. Its case number is passed on as "leadId".
		uploadFile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RepoCaseDetails.this,
						UploadDocumentRepo.class).putExtra("leadId",
						resultPojo.getCaseNumber());

				// The current form is stored as JSON under "repodocs" before the upload screen
				// opens. commit writes synchronously, so the value is in place before the next
				// activity can read it. This overwrites the raw case JSON stored there by the
				// repo-by-id reply.
				SharedPreferences prefs = getSharedPreferences("repojson", 0);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putString("repodocs", getsavingJson());
				edit.commit();

				// The shared static list of document types is emptied so the upload screen does
				// not start with types left over from an earlier use.
				if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE != null
						&& UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
					UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
				}
				intent.putExtra("which", HomeFragment.isRepossession);
				startActivity(intent);
			}
		});
	}

	//accdetailsJSON
	private String getAccDetailsJson(){

		JSONObject accdetailsobject = null;

		try {

			accdetailsobject = new JSONObject();

			accdetailsobject.accumulate("accountNumber", accNumber);

		}catch (Exception e){
			e.printStackTrace();
		}

		return accdetailsobject.toString();

	}

    /**
     * Id of the case being edited, copied from resultPojo in onCreate. It is sent both to load the
     * case and as the envelope id on edit-mode saves.
     */
    private String legalId="";

    /**
     * Request body for loading a saved case by id, sent under the key "repossessionId".
     */
    private String getLegalDetailsJson(){

        JSONObject legaldetailsobject = null;

        try {

            legaldetailsobject = new JSONObject();

            legaldetailsobject.accumulate("repossessionId", legalId);

        }catch (Exception e){
            e.printStackTrace();
        }

        return legaldetailsobject.toString();

    }

	/**
	 * Builds one flat repossessionData object covering all three sections and wraps it in an
	 * envelope. Every key is accumulated only once; accumulating a key a second time would turn
	 * its value into an array. If any step throws, the outer catch returns the envelope as built
	 * so far, which is still "{}" because the envelope is only filled at the very end.
	 */
	private String getsavingJson() {

		// This local shadows the field of the same name, so building a save payload never disturbs
		// the parsed saved case.
		JSONObject jsonObject = new JSONObject();

		try {

			/*------ RepossessionData Keys----------------*/


			JSONObject repodataobject = new JSONObject();

			repodataobject.accumulate("customerAccountNo", assetAccountno.getText().toString());
			repodataobject.accumulate("customerName", assetcustomername.getText().toString());
			repodataobject.accumulate("gender", assetGenderStr);
			repodataobject.accumulate("dateOfBirth", assetdob.getText().toString());
			repodataobject.accumulate("mobileNo", assetmobileNo.getText().toString());
			repodataobject.accumulate("email", assetEmailId.getText().toString());
			repodataobject.accumulate("idType", assetIdType.getText().toString());
			repodataobject.accumulate("udidNo", assetUdidno.getText().toString());
			repodataobject.accumulate("addressLine1", assetaddressline1.getText().toString());
			repodataobject.accumulate("addressLine2", assetaddressline2.getText().toString());
			repodataobject.accumulate("area", assetArea.getText().toString());
			repodataobject.accumulate("landmark", assetLandmark.getText().toString());
			repodataobject.accumulate("city", assetCity.getText().toString());
			repodataobject.accumulate("state", assetState.getText().toString());
			repodataobject.accumulate("pinCode", assetpinCode.getText().toString());
			repodataobject.accumulate("assetType", assetType.getText().toString());
			repodataobject.accumulate("assetName", assetname.getText().toString());
			repodataobject.accumulate("assetDetails", assetdetails.getText().toString());
			repodataobject.accumulate("modelId", assetmodelId.getText().toString());
			repodataobject.accumulate("manufacturerName", assetmanufacturerName.getText().toString());
			repodataobject.accumulate("rcBookNo", assetRcBookNo.getText().toString());
			repodataobject.accumulate("engineNo", assetEngineNo.getText().toString());
			repodataobject.accumulate("chassisNo", assetChasisNo.getText().toString());
			// Dates are shown as day-month-year text and converted with DateHelper.legalRepoDate
			// for the server. The load path applies DateHelper.legalDate in the opposite
			// direction, so the two must stay in step.
			repodataobject.accumulate("vehiclePurchaseDate", DateHelper.legalRepoDate(assetvehcilepurchaseDate.getText().toString()));
			repodataobject.accumulate("outstandingAmount", assetoutstandingamt.getText().toString());
			// If the agency list has not loaded yet, getSelectedItem returns null, toString
			// throws, and the outer catch returns the still-empty envelope.
			repodataobject.accumulate("repossessionAgency", assetrepoAgency.getSelectedItem().toString());
			repodataobject.accumulate("hypothecationNotedInTheNameOfBankOfBaroda", hypothecationCheck.isChecked());
			repodataobject.accumulate("insuranceLienMarkedToBankOfBaroda", insuranceLienCheck.isChecked());
			repodataobject.accumulate("noticeSentToPoliceStation", policeNoticeCheck.isChecked());
			repodataobject.accumulate("noticeSentToRTO",rtoNoticeCheck.isChecked());

			/*------ coborruwerData Keys----------------*/


			repodataobject.accumulate("coBorrowerName",cbName.getText().toString());
			// Relationship, state, city and area are sent as stored ids. They can be null if
			// nothing was ever selected, or the placeholder text if the spinner still shows its
			// first row.
			repodataobject.accumulate("coBorrowerRelationship",cbrelationId);
			repodataobject.accumulate("coBorrowerMobileNo",cbMobileNo.getText().toString());
			repodataobject.accumulate("coBorroweraddressLine1",cbAddressLine1.getText().toString());
			repodataobject.accumulate("coBorroweraddressLine2",cbAddressLine2.getText().toString());
			repodataobject.accumulate("coBorrowerState",cbstateid);
			repodataobject.accumulate("coBorrowerCity",cbcityId);
			repodataobject.accumulate("coBorrowerArea",cbAreaId);
			repodataobject.accumulate("coBorrowerlandmark",cbLandmark.getText().toString());
			repodataobject.accumulate("coBorrowerPinCode",cbpincode.getText().toString());

			/*------ guarantor1Data Keys----------------*/

			repodataobject.accumulate("guarantor1Name",cbg1name.getText().toString());
			repodataobject.accumulate("guarantor1Relationship",cbg1relationId);
			repodataobject.accumulate("guarantor1MobileNo",cbg1mobile.getText().toString());
			repodataobject.accumulate("guarantor1AddressLine1",cbg1address1.getText().toString());
			repodataobject.accumulate("guarantor1AddressLine2",cbg1address2.getText().toString());
			repodataobject.accumulate("guarantor1State",cbg1stateid);
			repodataobject.accumulate("guarantor1City",cbg1CityId);
			repodataobject.accumulate("guarantor1Area",cbg1AreaId);
			repodataobject.accumulate("guarantor1Landmark",cbg1Landmark.getText().toString());
			repodataobject.accumulate("guarantor1PinCode",cbg1pincode.getText().toString());

			/*------ guarantor2Data Keys----------------*/

			repodataobject.accumulate("guarantor2Name",cbg2name.getText().toString());
			repodataobject.accumulate("guarantor2Relationship",cbg2relationId);
			repodataobject.accumulate("guarantor2MobileNo",cbg2mobileno.getText().toString());
			repodataobject.accumulate("guarantor2AddressLine1",cbg2address1.getText().toString());
			repodataobject.accumulate("guarantor2AddressLine2",cbg2address2.getText().toString());
			repodataobject.accumulate("guarantor2State",cbg2stateid);
			repodataobject.accumulate("guarantor2City",cbg2CityId);
			repodataobject.accumulate("guarantor2Area",cbg2AreaId);
			repodataobject.accumulate("guarantor2Landmark",cbg2LandMark.getText().toString());
			repodataobject.accumulate("guarantor2PinCode",cbg2Pincode.getText().toString());

			/*-----Sale Details---------*/

			repodataobject.accumulate("countOfPDCReceived",sdcountpdc.getText().toString());
			// The three sale dates below go through the same legalRepoDate conversion as the
			// purchase date.
			repodataobject.accumulate("vehicleInsuranceStartDate",DateHelper.legalRepoDate(sdvehicleInsurancestartdate.getText().toString()));
			repodataobject.accumulate("vehicleInsuranceEndDate",DateHelper.legalRepoDate(sdvehicleInsuranceEndDate.getText().toString()));
			repodataobject.accumulate("valuationDate",DateHelper.legalRepoDate(sdValudationDate.getText().toString()));
			repodataobject.accumulate("latestValuationPrice",sdLatestValuationPrice.getText().toString());
			repodataobject.accumulate("reservedPrice",sdReservedPrice.getText().toString());
			repodataobject.accumulate("yardName",sdYardName.getText().toString());
			repodataobject.accumulate("yardAddress",sdYardAddress.getText().toString());
			repodataobject.accumulate("auctionType",auctionId);
			repodataobject.accumulate("auctionDate",DateHelper.legalRepoDate(sdAuctionDate.getText().toString()));

			// The yard contact phone is sent as a nested object carrying fixed type and
			// country-code fields plus the typed number. If building it fails, the bare number
			// string is sent instead. The load path parses this nested form back and reads only
			// phoneNumber.
			try {
				JSONObject yardobject = new JSONObject();

				yardobject.accumulate("type",1);
				yardobject.accumulate("countryCode",1);
				yardobject.accumulate("areaCode","");
				yardobject.accumulate("phoneNumber",sdYardMobileNo.getText().toString());

				repodataobject.accumulate("yardContactPersonMobileNo",yardobject);

			}catch (Exception ex){
				ex.printStackTrace();
				repodataobject.accumulate("yardContactPersonMobileNo",sdYardMobileNo.getText().toString());

			}

			repodataobject.accumulate("countOfNoticePublished",sdcountofnoticepublished.getText().toString());
			repodataobject.accumulate("accountId",accountid);
			// Resolves the agency name shown in the spinner to its id through idvalMap. A name
			// missing from the map yields null.
			repodataobject.accumulate("repossessionAgencyId",idvalMap.get(assetrepoAgency.getSelectedItem().toString()));

			// In edit mode the envelope carries the case id, the agency id loaded with the case
			// and the loaded document list.
			if (!header.equalsIgnoreCase("Create Repossession")) {
				jsonObject.accumulate("id", legalId);
				jsonObject.accumulate("repossessionData",repodataobject);
				jsonObject.accumulate("agencyId", agencyId);
				jsonObject.accumulate("loanAccountId", accountid);
				jsonObject.accumulate("repossessionDocuments", repDocJsonArray);
			}else {
				// In create mode the id is empty, the agency id comes from the current spinner
				// choice, and the document list is empty.
				jsonObject.accumulate("id", "");
				jsonObject.accumulate("repossessionData",repodataobject);
				jsonObject.accumulate("agencyId", idvalMap.get(assetrepoAgency.getSelectedItem().toString()));
				jsonObject.accumulate("loanAccountId", accountid);
				jsonObject.accumulate("repossessionDocuments", new JSONArray());
			}

		} catch (Exception e) {
			e.printStackTrace();
			return jsonObject.toString();
		}

		return jsonObject.toString();
	}

	/**
	 * Binds every view to its layout id. The tab buttons and the hidden case-filing button reuse
	 * ids whose names do not match their repossession labels, which are set as text at the end.
	 */
	private void init() {

		assetAccountno = (EditText) findViewById(R.id.assetaccnumber);
		assetaddressline1 = (EditText) findViewById(R.id.assetAddressLine1);
		assetaddressline2 = (EditText) findViewById(R.id.assetAddressLine2);
		assetArea = (EditText) findViewById(R.id.assetArea);
		assetChasisNo = (EditText) findViewById(R.id.assetChasisNo);
		assetCity = (EditText) findViewById(R.id.assetCity);
		assetcustomername = (EditText) findViewById(R.id.assetCustomerName);
		assetdetails = (EditText) findViewById(R.id.assetDetails);
		assetdob = (EditText) findViewById(R.id.assetDob);
		assetEmailId = (EditText) findViewById(R.id.assetemailId);
		assetEngineNo = (EditText) findViewById(R.id.assetEngineNo);
		assetgender = (RadioGroup) findViewById(R.id.assetgender);
		assetIdType = (EditText) findViewById(R.id.assetidtype);
		assetLandmark = (EditText) findViewById(R.id.assetLandmark);
		assetmanufacturerName = (EditText) findViewById(R.id.assetManufacturer);
		assetmobileNo = (EditText) findViewById(R.id.assetMobileNo);
		assetmodelId = (EditText) findViewById(R.id.assetModelID);
		assetname = (EditText) findViewById(R.id.assetName);
		assetoutstandingamt = (EditText) findViewById(R.id.assetOutstanding);
		assetpinCode = (EditText) findViewById(R.id.assetPinCode);
		assetRcBookNo = (EditText) findViewById(R.id.assetRcBookNo);
		assetrepoAgency = (Spinner) findViewById(R.id.assetRepoAgency);
		assetState = (EditText) findViewById(R.id.assetState);
		assetType = (EditText) findViewById(R.id.assetType);
		assetUdidno = (EditText) findViewById(R.id.assetUdidNo);
		assetvehcilepurchaseDate = (EditText) findViewById(R.id.assetvehiclepurchase);
		hypothecationCheck = (CheckBox) findViewById(R.id.assetnameofledger);
		insuranceLienCheck = (CheckBox) findViewById(R.id.markedtolender);
		policeNoticeCheck = (CheckBox) findViewById(R.id.senttostation);
		rtoNoticeCheck = (CheckBox) findViewById(R.id.senttorto);

		cbName = (EditText)findViewById(R.id.cbname);
		cbRelationship = (Spinner) findViewById(R.id.cbrelation);
		cbAddressLine1 = (EditText) findViewById(R.id.cbaddressLine1);
		cbAddressLine2 = (EditText) findViewById(R.id.cbaddressLine2);
		cbMobileNo= (EditText) findViewById(R.id.cbMobileNo);
		cbpincode = (EditText) findViewById(R.id.cbPinCode);

		cbLandmark = (EditText) findViewById(R.id.cbLandmark);
		cbArea = (Spinner) findViewById(R.id.cbArea);
		cbCity = (Spinner) findViewById(R.id.cbCity);

		cbg1address1 = (EditText)findViewById(R.id.cbguarantor1addressLine1);
		cbg1address2 = (EditText) findViewById(R.id.guarantor1addressLine2);
		cbg1Area = (Spinner) findViewById(R.id.guarantor1area);
		cbg1City = (Spinner) findViewById(R.id.guarantor1city);
		cbg1Landmark = (EditText) findViewById(R.id.guarantor1landmark);
		cbg1mobile = (EditText) findViewById(R.id.cbGuarantor1mob);
		cbg1name = (EditText) findViewById(R.id.cbguarantor1name);
		cbg1pincode = (EditText) findViewById(R.id.guarantor1pincode);
		cbg1Relationship = (Spinner) findViewById(R.id.cbguarantor1relationship);
		cbState = (Spinner) findViewById(R.id.cbState);
		cbg1State = (Spinner) findViewById(R.id.guarantor1state);


		cbg2address1 = (EditText) findViewById(R.id.guarantor2addressLine1);
		cbg2address2 = (EditText) findViewById(R.id.guarantor2addressLine2);
		cbg2Area = (Spinner) findViewById(R.id.guarantor2area);
		cbg2city = (Spinner) findViewById(R.id.guarantor2city);
		cbg2LandMark = (EditText) findViewById(R.id.guarantor2landmark);
		cbg2mobileno = (EditText) findViewById(R.id.cbGuarantor2mob);
		cbg2name = (EditText) findViewById(R.id.cbguarantor2name);
		cbg2Pincode = (EditText) findViewById(R.id.guarantor2pincode);
		cbg2Relationship = (Spinner) findViewById(R.id.cbguarantor2relationship);
		cbg2State = (Spinner) findViewById(R.id.guarantor2state);


		sdAuctionDate = (EditText) findViewById(R.id.sdAuctionDate);
		sdauctionMode = (Spinner) findViewById(R.id.sdAuctionMode);
		sdcountofnoticepublished = (EditText) findViewById(R.id.sdcountofnoticepublished);
		sdcountpdc = (EditText) findViewById(R.id.sdcountofpdc);
		sdLatestValuationPrice = (EditText) findViewById(R.id.sdLatestValuationPrice);
		sdReservedPrice = (EditText) findViewById(R.id.sdReservedPrice);
		sdValudationDate = (EditText) findViewById(R.id.sdvaluationDate);
		sdvehicleInsuranceEndDate = (EditText) findViewById(R.id.sdvehicleinsuranceDate);
		sdvehicleInsurancestartdate = (EditText) findViewById(R.id.sdvehicleinsurancestart);
		sdYardAddress = (EditText) findViewById(R.id.sdYardAddress);
		sdYardMobileNo = (EditText) findViewById(R.id.sdyardmobile);
		sdYardName = (EditText) findViewById(R.id.sdYardName);

		saveButton = (Button) findViewById(R.id.curesaveButton);
		caseFilingBtn = (Button) findViewById(R.id.casefiling);
		caseFilingBtn.setVisibility(View.GONE);
		coborrowerDetails = (Button) findViewById(R.id.arbitration);
		saleDetails = (Button) findViewById(R.id.executionpetition);
		assetDetails = (Button) findViewById(R.id.caseinitiation);
		uploadFile = (Button) findViewById(R.id.CaseUploadDocuments);
		updateStatus = (Button) findViewById(R.id.updatecasestudiesid);
		caseworkflowHistory = (Button) findViewById(R.id.caseworkflowHistory);

		headerText = (TextView) findViewById(R.id.headerText);
		subHeaderText = (TextView) findViewById(R.id.caseheaderText);

		view_files = (Button)findViewById(R.id.viewdocButton);


		assetMainLinear = (LinearLayout)findViewById(R.id.assetmainLinear);
		borrowerLinear = (LinearLayout)findViewById(R.id.coborrowermainLinear);
		sdMainLinear= (LinearLayout)findViewById(R.id.saledetailsMainLinear);

		// In create mode there is no saved case yet, so the status, history and document buttons
		// are hidden. Edit mode shows them and relabels the status button.
		if (header.equalsIgnoreCase("Create Repossession")) {
			updateStatus.setVisibility(View.GONE);
			caseworkflowHistory.setVisibility(View.GONE);
			view_files.setVisibility(View.GONE);
		} else {
			updateStatus.setVisibility(View.VISIBLE);
			caseworkflowHistory.setVisibility(View.VISIBLE);
			view_files.setVisibility(View.VISIBLE);
			updateStatus.setText("Update Application Status");
		}

		assetDetails.setText("Asset Details");
		saleDetails.setText("Sale Details");
		coborrowerDetails.setText("Co-Borrower/Guarantor Details");

	}

	/**
	 * Fires the four master-list requests without waiting. Replies can arrive in any order, and
	 * each handler preselects using whatever ids are already stored at that moment. The states
	 * list comes from the e2e wrapper and is routed by the GET_STATES_MASTER branch.
	 */
	private void loadAllMasters()
	{


		com.solvavel.e2e.connection.ServerAPIWrapper.get_States(this,null);
		ServerAPIWrapper.getAgency(RepoCaseDetails.this, "");
		ServerAPIWrapper.getAuctionMode(RepoCaseDetails.this, "");
		ServerAPIWrapper.getRelation(RepoCaseDetails.this, "");


	}


	/**
	 * Setup order matters: the header is read before init because init branches on it, and clicks
	 * runs after init because it needs bound views. Any exception, such as a missing "header"
	 * extra, is caught and printed here, and the steps after the failing one are skipped.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.repo_main_view);

		try {

			// A static flag shared with HomeFragment; the upload button passes its value on as
			// "which".
			HomeFragment.isRepossession = true;

			jsonObject = new JSONObject();

			idvalMap = new HashMap<>();
			view_Doc = new HashMap<>();
			bundle = getIntent().getExtras();
			header = bundle.getString("header");

			legalpojo = new CaseDetailsPojo();

			resultPojo = (MyCaseResultPojo) bundle.getSerializable("resultPojo");

			init();


			// The substitute pojo keeps later reads of resultPojo from failing when the extra is
			// absent.
			if(resultPojo==null){
				resultPojo = new MyCaseResultPojo();
			}

			legalId = resultPojo.getId();

			headerText.setText(header);

			// Only edit mode loads the saved case. Its reply fills the form and the ids that the
			// master-list replies use for preselection.
			if (!header.equalsIgnoreCase("Create Repossession")) {

				ServerAPIWrapper.getRepoByIdDetails(RepoCaseDetails.this, getLegalDetailsJson());
			}


			clicks();
			loadAllMasters();


		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public void onFileRequestCompleted(String tag, Bitmap myBitmap,
			int statusCode) {

	}

	/**
	 * On status 200 with a file, tries to open it as a PDF and shows "No pdf viewer" when no app
	 * accepts the intent. Status 200 with a null file does nothing; any other status shows "No
	 * documents found".
	 */
	@Override
	public void onFileRequestCompleted(String tag, File file, int statusCode) {

		if (statusCode == 200) {

			if (file != null) {

				Uri path = Uri.fromFile(file);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(path, "application/pdf");
				try {
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(RepoCaseDetails.this, "No pdf viewer",
							Toast.LENGTH_LONG).show();
				}
			}

		} else {
			Toast.makeText(RepoCaseDetails.this, "No documents found",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onUserInteraction() {
	}

	/**
	 * Each pause starts the ONPAUSE_COUNTER held in EcollectHelper.
	 */
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	/**
	 * Each resume starts the COUNTER_CLASS held in EcollectHelper.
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
	 * Dispatches every text reply. A non-200 status only shows the response text as an alert.
	 * Branches mix contains and equals on the task key and the first match wins, so a key
	 * containing another branch's constant is handled by the earlier branch. A key containing the
	 * placeholder text "--please select--" is dropped before any branch runs.
	 */
	@Override
	public void onTaskCompleted(String taskKey, String response, int statusCode) {
		if (statusCode != 200) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), " ", response);
		} else {

			if (taskKey.contains("--please select--")) {
				return;
			}
			else if(taskKey.contains(EcollectConstants.REPO_AGENCY)){

				if (statusCode == 200) {

					Gson gson = new Gson();
					List<String> serializersList = new ArrayList<String>();

					try {
						// Builds the list of agency names and the name-to-id map in one pass. The
						// saved agency is preselected by name; if this reply arrives before the
						// saved case, repoagencyId is still null and row 0 is selected. With
						// duplicate names, the last row matching the saved name is selected and
						// the map keeps the last id.
						JSONArray array = new JSONArray(response);
						int indexValue=0;
						for (int i = 0; i < array.length(); i++) {
							RepoNextStatus agency1 = new RepoNextStatus();
							agency1 = gson.fromJson(array.getJSONObject(i)
									.toString(), RepoNextStatus.class);
							serializersList.add(agency1.getAgencyName());

							if(repoagencyId!=null&&repoagencyId.equalsIgnoreCase(agency1.getAgencyName())){

								indexValue=i;
							}
							idvalMap.put(agency1.getAgencyName(),agency1.getId());
						}
						ArrayAdapter<String> dataadapterground = new ArrayAdapter<String>(
								this, android.R.layout.simple_spinner_item,
								serializersList);
						dataadapterground.notifyDataSetChanged();
						dataadapterground.setDropDownViewResource(R.layout.emptylayout);
						dataadapterground.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						assetrepoAgency.setAdapter(dataadapterground);

						assetrepoAgency.setSelection(indexValue);

					} catch (Exception e) {
						e.printStackTrace();

					}

				}
			}
			else if (taskKey.equals(EcollectConstants.CASE_GET_REPOBYID_DETAILS)) {
				// The parsed case replaces legalpojo. If Gson fails, the empty pojo is kept and
				// the next steps run on it.
				if (statusCode == 200) {
					Gson gson = new Gson();
					try {
						legalpojo = gson.fromJson(response,
								CaseDetailsPojo.class);
					} catch (Exception e) {
						e.printStackTrace();
					}


					// The raw case JSON is stored under the same preferences key the upload button
					// writes to, so whichever ran last is what the upload screen finds.
					SharedPreferences prefs = getSharedPreferences("repojson", 0);
					SharedPreferences.Editor edit = prefs.edit();

					edit.putString("repodocs", response);
					edit.commit();


					// repossessionData comes back as a string with escaped quotes, and every
					// backslash is removed before parsing. For example {\"gender\":\"M\"} becomes
					// {"gender":"M"}. A backslash that was part of a value is removed as well.
					final String jsonstring = ((String) legalpojo.getRepossessionData()).replaceAll("\\\\","");

					try{

						// Kept in the field, not a local, because the GET_CITY branch reads the
						// guarantor state ids from it later.
						jsonObject = new JSONObject(jsonstring);

					/*----------------- RepossessionData Values---------------*/

						assetAccountno.setText(jsonObject.getString("customerAccountNo"));
						assetcustomername.setText(jsonObject.getString("customerName"));

						// customerAccountNo, customerName and gender are read with getString,
						// which throws on a missing key and stops the whole fill; later keys use
						// optString, which gives "" instead. Any gender other than "M" checks the
						// female button.
						if(jsonObject.getString("gender").equalsIgnoreCase("M")){

							assetgender.check(R.id.assetMale);
						}
						else {

							assetgender.check(R.id.assetFemale);
						}

						assetdob.setText(jsonObject.optString("dateOfBirth"));
						assetmobileNo.setText(jsonObject.optString("mobileNo"));
						assetEmailId.setText(jsonObject.optString("email"));
						assetIdType.setText(jsonObject.optString("idType"));
						assetUdidno.setText(jsonObject.optString("udidNo"));
						assetaddressline1.setText(jsonObject.optString("addressLine1"));
						assetaddressline2.setText(jsonObject.optString("addressLine2"));
						assetArea.setText(jsonObject.optString("area"));
						assetLandmark.setText(jsonObject.optString("landmark"));
						assetCity.setText(jsonObject.optString("city"));
						assetState.setText(jsonObject.optString("state"));
						assetpinCode.setText(jsonObject.optString("pinCode"));
						assetType.setText(jsonObject.optString("assetType"));
						assetname.setText(jsonObject.optString("assetName"));

						// optString yields "" for a missing key and Boolean.valueOf("") is false,
						// so an absent flag unchecks its box.
						hypothecationCheck.setChecked(Boolean.valueOf(jsonObject.optString("hypothecationNotedInTheNameOfBankOfBaroda")));
						insuranceLienCheck.setChecked(Boolean.valueOf(jsonObject.optString("insuranceLienMarkedToBankOfBaroda")));
						policeNoticeCheck.setChecked(Boolean.valueOf(jsonObject.optString("noticeSentToPoliceStation")));
						rtoNoticeCheck.setChecked(Boolean.valueOf(jsonObject.optString("noticeSentToRTO")));



						assetdetails.setText(jsonObject.optString("assetDetails"));
						assetmodelId.setText(jsonObject.optString("modelId"));
						assetmanufacturerName.setText(jsonObject.optString("manufacturerName"));
						assetRcBookNo.setText(jsonObject.optString("rcBookNo"));
						assetEngineNo.setText(jsonObject.optString("engineNo"));
						assetChasisNo.setText(jsonObject.optString("chassisNo"));
						assetvehcilepurchaseDate.setText(DateHelper.legalDate(jsonObject.optString("vehiclePurchaseDate")));
						assetoutstandingamt.setText(jsonObject.optString("outstandingAmount"));

						// The saved agency is a name; the agency reply selects the spinner row
						// with the same name.
						repoagencyId=jsonObject.optString("repossessionAgency");

					/*------ CoBorrower/Guarantor Details----------------*/

						cbName.setText(jsonObject.optString("coBorrowerName"));

						// Spinner-backed values are only stored as ids here. The master-list
						// replies select the matching rows when they arrive, which may be before
						// or after this reply.
						cbrelationId= jsonObject.optString("coBorrowerRelationship");

						cbMobileNo.setText(jsonObject.optString("coBorrowerMobileNo"));
						cbAddressLine1.setText(jsonObject.optString("coBorroweraddressLine1"));
						cbAddressLine2.setText(jsonObject.optString("coBorroweraddressLine2"));

						// These ids take effect through the cascade: preselecting the saved state
						// fires its listener, the city reply then selects cbcityId, and the city
						// selection in turn requests areas that select cbAreaId.
						cbstateid = jsonObject.optString("coBorrowerState");
						cbcityId = jsonObject.optString("coBorrowerCity");
						cbAreaId = jsonObject.optString("coBorrowerArea");

						cbLandmark.setText(jsonObject.optString("coBorrowerlandmark"));
						cbpincode.setText(jsonObject.optString("coBorrowerPinCode"));


						cbg1name.setText(jsonObject.optString("guarantor1Name"));

						cbg1relationId= jsonObject.optString("guarantor1Relationship");

						cbg1mobile.setText(jsonObject.optString("guarantor1MobileNo"));
						cbg1address1.setText(jsonObject.optString("guarantor1AddressLine1"));
						cbg1address2.setText( jsonObject.optString("guarantor1AddressLine2"));

						// The guarantor 1 state is not read here; the GET_CITY branch reads it
						// from the parsed case once the co-borrower's city list has loaded.
						cbg1CityId= jsonObject.optString("guarantor1City");
						cbg1AreaId= jsonObject.optString("guarantor1Area");

						cbg1Landmark.setText(jsonObject.optString("guarantor1Landmark"));
						cbg1pincode.setText(jsonObject.optString("guarantor1PinCode"));


						cbg2name.setText(jsonObject.optString("guarantor2Name"));

						cbg2relationId= jsonObject.optString("guarantor2Relationship");

						cbg2mobileno.setText(jsonObject.optString("guarantor2MobileNo"));
						cbg2address1.setText(jsonObject.optString("guarantor2AddressLine1"));
						cbg2address2.setText( jsonObject.optString("guarantor2AddressLine2"));

						cbg2CityId= jsonObject.optString("guarantor2City");
						cbg2AreaId= jsonObject.optString("guarantor2Area");

						cbg2LandMark.setText(jsonObject.optString("guarantor2Landmark"));
						cbg2Pincode.setText(jsonObject.optString("guarantor2PinCode"));


                    /*------ sales Details Keys----------------*/



						sdcountpdc.setText(jsonObject.optString("countOfPDCReceived"));
						sdvehicleInsurancestartdate.setText(DateHelper.legalDate(jsonObject.optString("vehicleInsuranceStartDate")));
						sdvehicleInsuranceEndDate.setText(DateHelper.legalDate(jsonObject.optString("vehicleInsuranceEndDate")));
						sdValudationDate.setText(DateHelper.legalDate(jsonObject.optString("valuationDate")));
						sdLatestValuationPrice.setText(jsonObject.optString("latestValuationPrice"));
						sdReservedPrice.setText(jsonObject.optString("reservedPrice"));
						sdYardName.setText(jsonObject.optString("yardName"));
						sdYardAddress.setText(jsonObject.optString("yardAddress"));

						// Stored for the auction-type reply to preselect; if that reply already
						// arrived, the spinner keeps its earlier choice.
						auctionId=jsonObject.optString("auctionType");
						sdAuctionDate.setText(DateHelper.legalDate(jsonObject.optString("auctionDate")));

						// The yard phone is parsed as the nested object written by getsavingJson.
						// A plain string fails to parse and leaves the field empty, with the error
						// only printed.
						try {
							JSONObject yardobject = new JSONObject(jsonObject.optString("yardContactPersonMobileNo"));

							sdYardMobileNo.setText(yardobject.getString("phoneNumber"));

						} catch (Exception e){
							e.printStackTrace();
						}

						sdcountofnoticepublished.setText(jsonObject.optString("countOfNoticePublished"));
						accountid = jsonObject.optString("accountId");
						agencyId= jsonObject.optString("repossessionAgencyId");


						// The document list is read only after all fields have been filled. An
						// exception anywhere above skips the document map and leaves
						// repDocJsonArray unset.
						repossessiondocs = legalpojo.getRepossessionDocuments();


					if(repossessiondocs.size()>0) {

						for (int i = 0; i < repossessiondocs.size(); i++) {
							// Indexed by description so the bottom-sheet buttons can find a file
							// by their label. A repeated description keeps the file name of its
							// last entry.
							view_Doc.put(repossessiondocs.get(i).getDescription().toString(),repossessiondocs.get(i).getFileName().toString());

						}

						// Round-trips the documents through Gson into a JSONArray so the same list
						// can be embedded unchanged in the edit-mode save envelope.
						String respodocs = new Gson().toJson(repossessiondocs);

						repDocJsonArray = new JSONArray(respodocs);

					}else{
						repDocJsonArray=new JSONArray();
					}

					}catch (Exception e){

						e.printStackTrace();
					}

				}
			}
			else if (taskKey.contains(EcollectConstants.GET_AUCTION_TYPE)) {
				// Auction types get no placeholder row, so row 0 is a real type and is the default
				// whenever auctionId is null or matches nothing.
				try {
					JSONArray jsonArray = new JSONArray(response);
					int selection = 0;

					ArrayList<Product> countryId = new ArrayList<Product>();
					for (int i = 0; i < jsonArray.length(); i++) {
						Product p = new Product();
						Gson gson = new Gson();
						p = gson.fromJson(jsonArray.getJSONObject(i)
								.toString(), Product.class);

						if(auctionId!=null&&auctionId.equalsIgnoreCase(p.getId())){

							selection = i;
						}
						countryId.add(p);
					}
					ProductSpinnerAdapter phaseAdaptercountry = new ProductSpinnerAdapter(
							RepoCaseDetails.this, R.layout.spinnervalue, countryId);
					sdauctionMode.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
					sdauctionMode.setAdapter(phaseAdaptercountry);

					sdauctionMode.setSelection(selection);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			else if (taskKey.contains(EcollectConstants.GET_RELATIONSHIP)) {
				try {
					JSONArray jsonArray = new JSONArray(response);

					ArrayList<Product> relationId = new ArrayList<Product>();

					//  add INITIAL value as "--please select--" using id

					Product plsSelect = new Product();
					// The placeholder uses its own label as its id, so every real item sits one
					// position later than in the reply. Matching by id rather than by position
					// keeps preselection correct.
					plsSelect.setId("--please select--");
					plsSelect.setName("--please select--");
					relationId.add(plsSelect);

					for (int i = 0; i < jsonArray.length(); i++) {
						Product p = new Product();
						Gson gson = new Gson();
						p = gson.fromJson(jsonArray.getJSONObject(i)
								.toString(), Product.class);

						relationId.add(p);
					}
					// One adapter is shared by all three relationship spinners; each spinner still
					// keeps its own selection.
					ProductSpinnerAdapter phaseAdapter = new ProductSpinnerAdapter(
							RepoCaseDetails.this, R.layout.spinnervalue, relationId);
					cbRelationship.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
					cbRelationship.setAdapter(phaseAdapter);

					cbg1Relationship.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
					cbg1Relationship.setAdapter(phaseAdapter);

					cbg2Relationship.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
					cbg2Relationship.setAdapter(phaseAdapter);

					// Preselection only happens in edit mode. The loops do not stop at a match, so
					// when ids repeat, the last matching row is the one selected.
					if (!header.equalsIgnoreCase("Create Repossession")) {

						if(cbrelationId!=null) {

							for (int i = 0; i < relationId.size(); i++) {
								if (cbrelationId.equalsIgnoreCase(relationId.get(i).getId())) {
									cbRelationship.setSelection(i);
								}
							}
						}

						if(cbg1relationId!=null) {

							for (int i = 0; i < relationId.size(); i++) {
								if (cbg1relationId.equalsIgnoreCase(relationId.get(i).getId())) {
									cbg1Relationship.setSelection(i);
								}
							}
						}


						if(cbg2relationId!=null) {

							for (int i = 0; i < relationId.size(); i++) {
								if (cbg2relationId.equalsIgnoreCase(relationId.get(i).getId())) {
									cbg2Relationship.setSelection(i);
								}
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (taskKey.contains(E2EConstants.GET_STATES_MASTER)) {
				try {

					JSONArray jsonArray = new JSONArray(response);

					ArrayList<Product> countryId = new ArrayList<Product>();

					Product plsSelect = new Product();
					plsSelect.setId("--please select--");
					plsSelect.setName("--please select--");
					countryId.add(plsSelect);

					for (int i = 0; i < jsonArray.length(); i++) {
						Product p = new Product();
						Gson gson = new Gson();
						p = gson.fromJson(jsonArray.getJSONObject(i).toString(), Product.class);
						countryId.add(p);
					}

					// Kept so the guarantor state spinners can be filled later in edit mode.
					stateList = countryId;

					ProductSpinnerAdapter phaseAdaptercountry = new ProductSpinnerAdapter(
							RepoCaseDetails.this, R.layout.spinnervalue, countryId);

					// Create mode fills all three state spinners at once. Edit mode fills only the
					// co-borrower's, because with a single set of city flags only one city request
					// can be routed at a time; the guarantor state spinners are filled one after
					// another from the city branch.
					if (!header.equalsIgnoreCase("Create Repossession")) {

						cbState.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
						cbState.setAdapter(phaseAdaptercountry);

					}else{

						cbState.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
						cbState.setAdapter(phaseAdaptercountry);

						cbg1State.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
						cbg1State.setAdapter(phaseAdaptercountry);

						cbg2State.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
						cbg2State.setAdapter(phaseAdaptercountry);
					}

					if(!header.equalsIgnoreCase("Create Repossession")) {

						// Selecting the saved state fires the cbState listener, which requests its
						// cities and starts the edit-mode chain.
						if(cbstateid!=null) {
							for (int i = 0; i < countryId.size(); i++) {
								if (cbstateid.equalsIgnoreCase(countryId.get(i).getId())) {
									cbState.setSelection(i);
								}
							}
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (taskKey.contains(E2EConstants.GET_CITY)) {
				try {
					JSONArray jsonArray = new JSONArray(response);

					ArrayList<Product> cityId = new ArrayList<Product>();

					Product plsSelect = new Product();
					plsSelect.setId("--please select--");
					plsSelect.setName("--please select--");
					cityId.add(plsSelect);

					for (int i = 0; i < jsonArray.length(); i++) {
						Product p = new Product();
						Gson gson = new Gson();
						p = gson.fromJson(jsonArray.getJSONObject(i)
								.toString(), Product.class);

						cityId.add(p);
					}

					ProductSpinnerAdapter phaseAdaptercity = new ProductSpinnerAdapter(
							RepoCaseDetails.this, R.layout.spinnervalue, cityId);

					// Routes the city list to the spinner whose flag the last state selection set.
					// While assetCitybool is true, no spinner is updated.
					if(!assetCitybool){
						// In edit mode, after the co-borrower's cities are loaded and preselected,
						// the guarantor 1 state spinner is filled and set to the saved state. Its
						// listener then requests guarantor 1's cities, continuing the chain.
						if(cbcitybool){

							cbCity.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
							cbCity.setAdapter(phaseAdaptercity);

							if (!header.equalsIgnoreCase("Create Repossession")) {

								if(cbcityId!=null) {

									for (int i = 0; i < cityId.size(); i++) {
										if (cbcityId.equalsIgnoreCase(cityId.get(i).getId())) {
											cbCity.setSelection(i);
										}
									}
								}

								// the guarantor 1 state list is filled once the co-borrower city list has loaded
								ProductSpinnerAdapter phaseAdaptercountry = new ProductSpinnerAdapter(
										RepoCaseDetails.this, R.layout.spinnervalue, stateList);

								cbg1State.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
								cbg1State.setAdapter(phaseAdaptercountry);

								// Read from the parsed saved case kept in the field. optString
								// returns "" rather than null, so the null check always passes,
								// and an empty id simply matches no row.
								cbg1stateid= jsonObject.optString("guarantor1State");

								if(cbg1stateid!=null) {

									for (int i = 0; i < stateList.size(); i++) {
										if (cbg1stateid.equalsIgnoreCase(stateList.get(i).getId())) {
											cbg1State.setSelection(i);
										}
									}
								}

							}

						}
						else if(cbg1citybool) {

							// In edit mode, after guarantor 1's cities, the guarantor 2 state
							// spinner is filled and preselected, which requests guarantor 2's
							// cities as the last step of the chain.
							cbg1City.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
							cbg1City.setAdapter(phaseAdaptercity);

							if (!header.equalsIgnoreCase("Create Repossession")) {

								if(cbg1CityId!=null) {
									for (int i = 0; i < cityId.size(); i++) {
										if (cbg1CityId.equalsIgnoreCase(cityId.get(i).getId())) {
											cbg1City.setSelection(i);
										}
									}
								}


								ProductSpinnerAdapter phaseAdaptercountry = new ProductSpinnerAdapter(
										RepoCaseDetails.this, R.layout.spinnervalue, stateList);

								cbg2State.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
								cbg2State.setAdapter(phaseAdaptercountry);


								cbg2stateid= jsonObject.optString("guarantor2State");

								if(cbg2stateid!=null) {

									for (int i = 0; i < stateList.size(); i++) {

										if (cbg2stateid.equalsIgnoreCase(stateList.get(i).getId())) {

											cbg2State.setSelection(i);

										}
									}
								}

							}


						}else if(cbg2citybool){

							// Last link of the chain: only the guarantor 2 city is preselected,
							// and its selection then requests guarantor 2's areas.
							cbg2city.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
							cbg2city.setAdapter(phaseAdaptercity);

							if (!header.equalsIgnoreCase("Create Repossession")) {

								if(cbg2CityId!=null) {
									for (int i = 0; i < cityId.size(); i++) {

										if (cbg2CityId.equalsIgnoreCase(cityId.get(i).getId())) {

											cbg2city.setSelection(i);

										}
									}
								}
							}
						}

					}




				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (taskKey.contains(E2EConstants.GET_CITY_AREA)) {
				try {
					JSONArray jsonArray = new JSONArray(response);

					ArrayList<Product> areaId = new ArrayList<Product>();

					Product plsSelect = new Product();
					plsSelect.setId("--please select--");
					plsSelect.setName("--please select--");
					areaId.add(plsSelect);

					for (int i = 0; i < jsonArray.length(); i++) {
						Product p = new Product();
						Gson gson = new Gson();
						p = gson.fromJson(jsonArray.getJSONObject(i).toString(), Product.class);
						areaId.add(p);
					}

					ProductSpinnerAdapter area = new ProductSpinnerAdapter(RepoCaseDetails.this, R.layout.spinnervalue, areaId);

					// Routes the area list to the party whose city was selected last. In edit mode
					// the stored area id picks the row; otherwise the placeholder stays selected.
					if(cbareabool){

						cbArea.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
						cbArea.setAdapter(area);

						if (!header.equalsIgnoreCase("Create Repossession")) {

							if(cbAreaId!=null) {
								for (int i = 0; i < areaId.size(); i++) {
									if (cbAreaId.equalsIgnoreCase(areaId.get(i).getId())) {
										cbArea.setSelection(i);
									}
								}
							}
						}

					}else if(cbg1areabool){

						cbg1Area.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
						cbg1Area.setAdapter(area);

						if (!header.equalsIgnoreCase("Create Repossession")) {
							if(cbg1AreaId!=null) {
								for (int i = 0; i < areaId.size(); i++) {
									if (cbg1AreaId.equalsIgnoreCase(areaId.get(i).getId())) {
										cbg1Area.setSelection(i);
									}
								}
							}
						}

					}else if(cbg2areabool){

						cbg2Area.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

						cbg2Area.setAdapter(area);

						if (!header.equalsIgnoreCase("Create Repossession")) {
							if(cbg2AreaId!=null) {
								for (int i = 0; i < areaId.size(); i++) {
									if (cbg2AreaId.equalsIgnoreCase(areaId.get(i).getId())) {
										cbg2Area.setSelection(i);

									}
								}
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			else if (taskKey.equals(EcollectConstants.CASE_GET_REPO_DETAILS)) {
				if (statusCode == 200) {
					try {
						// Lookup replies use different key spellings from the saved case, for
						// example accountNo, landMark, manufactureName and vehiclePurchasedate.
						// Every key is read with getString, so the first missing one stops the
						// fill and the fields after it keep their old values.
						JSONObject jsonObject = new JSONObject(response);

						//  customerDetails

						assetAccountno.setText(jsonObject.getString("accountNo"));
						assetcustomername.setText(jsonObject.getString("customerName"));
						if(jsonObject.getString("gender").equalsIgnoreCase("M")){
							assetgender.check(R.id.assetMale);
						}else {
							assetgender.check(R.id.assetFemale);
						}
						assetdob.setText(jsonObject.getString("dateOfBirth"));
						assetmobileNo.setText(jsonObject.getString("mobileNo"));
						assetEmailId.setText(jsonObject.getString("email"));
						assetIdType.setText(jsonObject.getString("idType"));
						assetUdidno.setText(jsonObject.getString("udidNo"));
						assetaddressline1.setText(jsonObject.getString("addressLine1"));
						assetaddressline2.setText(jsonObject.getString("addressLine2"));
						assetArea.setText(jsonObject.getString("area"));
						assetLandmark.setText(jsonObject.getString("landMark"));
						assetCity.setText(jsonObject.getString("city"));
						assetState.setText(jsonObject.getString("state"));
						assetpinCode.setText(jsonObject.getString("pinCode"));

						//  AssetDetails

						assetType.setText(jsonObject.getString("assetType"));
						assetname.setText(jsonObject.getString("assetName"));
						assetdetails.setText(jsonObject.getString("assetDetails"));
						assetmodelId.setText(jsonObject.getString("modelId"));
						assetmanufacturerName.setText(jsonObject.getString("manufactureName"));
						assetRcBookNo.setText(jsonObject.getString("rcBookNo"));
						assetEngineNo.setText(jsonObject.getString("engineNo"));
						assetChasisNo.setText(jsonObject.getString("chassisNo"));
						assetvehcilepurchaseDate.setText(DateHelper.legalDate(jsonObject.getString("vehiclePurchasedate")));
						assetoutstandingamt.setText(jsonObject.getString("outstandingAmount"));

						// The looked-up account's id becomes accountid, which saving sends as both
						// accountId and loanAccountId.
						accountid =jsonObject.getString("id");



					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			}

			else if(taskKey.equals(EcollectConstants.ADD_REPO)){

				// On success the reply body is shown as the new case number.
				if (statusCode == 200) {

					CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), " ",
							"Repossession created successfully"+" with case no "+response);
				}
			}

			else if(taskKey.equals(EcollectConstants.EDIT_REPO)){

				if (statusCode == 200) {

					// An edit save only confirms success; the form is not reloaded from the
					// server.
					CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), " ",
							"Repossession data saved successfully");
				}
			}
		}
	}
}
