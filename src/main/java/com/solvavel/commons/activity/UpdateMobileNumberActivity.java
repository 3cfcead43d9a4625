/*
 * Collects the one-time code that confirms a new mobile number and sends it to the server, along
 * with the number taken from the launching intent's "newMobileNumber" extra. A second button asks
 * the server to resend the code. Both requests pass this activity as the callback, and
 * onTaskCompleted picks the handler by which endpoint constant the url contains. onCreate must run
 * intializeDispalyElements before eventListners, because the listeners are set on the views that
 * method looks up. A successful code check opens ShowMessageActivity; failures appear as alerts,
 * toasts or the hidden message banner.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_Lendinkart.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user enters the OTP that confirms a new mobile number. Results of both the OTP
 * update and the resend request come back through onTaskCompleted, which tells them apart by
 * URL.
 */
public class UpdateMobileNumberActivity extends Activity implements OnTaskCompleted {
    /**
     * Private fields of the UpdateMobileNumberActivity
     */

    private static final String FEATURE_NAME = "Update Mobile Number";
    /**
     * Prefix for the alert shown when an error body cannot be parsed; for example, a 404 with a
     * plain-text body shows "Error code : 404".
     */
    private static final String ERROR_MESS = "Error code : ";
   

	private EditText otp;
	private Button okButton;
	private Button resendOTPButton;
	private LinearLayout showMessageLayout;      
	private TextView showMessageView;
	/**
	 * Stays null when the activity starts without extras, and then the OK button only shows the
	 * "Enter OTP" alert.
	 */
	private String newMobileNumber;

	private ImageView myBankLogo;

	/**
	 * Intializing the display elements of the layout
	 *  
	 */
	private void intializeDispalyElements(){ 
		otp = findViewById(R.id.verificationcode);
		okButton = findViewById(R.id.okbtn);
		resendOTPButton = findViewById(R.id.resendotpbtn);
		showMessageLayout = findViewById(R.id.showmessagelayout);
		// Hidden until an error response carries a message; INVISIBLE keeps the banner's space in
		// the layout.
		showMessageLayout.setVisibility(View.INVISIBLE);
		showMessageView = findViewById(R.id.showMessageView);

		myBankLogo = findViewById(R.id.mybanklogochangemobilenumber);
		AppUtils.loadBankLogo(myBankLogo, UpdateMobileNumberActivity.this);
	}

	private void eventListners(){
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(CommonHelper.isOnline(getApplicationContext())){
					// Both the code and the new number must be non-empty before any request is
					// made. The online check comes first, so an offline user gets the connection
					// alert even with an empty field.
					if(otp != null && !otp.getText().toString().equals("") && newMobileNumber != null &&
							!newMobileNumber.equals("")){
						// HomeFragment.profileDetails must be non-null here, since its id and email
						// are read on every click; the new number travels with the code.
						ServerAPIWrapper.getOTPToUpdateBasicDetails(UpdateMobileNumberActivity.this,
								otp.getText().toString(), HomeFragment.profileDetails.getId(), 
								newMobileNumber, 
								HomeFragment.profileDetails.getPrimaryEMail());
					}
					else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Enter OTP");
					}
				}
				else{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, 
							"Need internet connection to complete this action.");
				}
			}
		});

		resendOTPButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(CommonHelper.isOnline(getApplicationContext())){
					// Clears any code typed earlier, since the resent code replaces it.
					otp.setText("");
					// The resend id comes from BasicDetailsFragment.basicDetails, not from the
					// profile used by the OK button, so that static must be set before this click.
					String id = BasicDetailsFragment.basicDetails.getId();
					ServerAPIWrapper.postToResendVerificationCode(UpdateMobileNumberActivity.this, id);
				}
				else{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, 
							"Need internet connection to complete this action.");
				}
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				// Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
				// listener, so ACTION_UP arrives and restores full alpha.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The alpha is restored first either way; the browser opens only when online.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						startActivity(intent);
					}
					else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, 
								"Need internet connection to complete this action.");
					}

					return true;
				}
				// Other actions, such as moves, are not consumed by this listener.
				return false;
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// layout uses it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changemobilenumber);
		intializeDispalyElements();
		eventListners();

		// getExtras returns null when the intent carries no extras, which leaves newMobileNumber
		// null.
		Bundle extras = getIntent().getExtras(); 
		if(extras != null)
			newMobileNumber = extras.getString("newMobileNumber");
	}
	@Override
	public void onUserInteraction() {
	}  
	@Override
	public void onPause(){
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onStop(){
		super.onStop();
	}

	/**
	 * Callback for completed server requests.
	 *
	 * @param url
	 * @param result
	 * @param responseCode
	 */
	@Override
	public void onTaskCompleted(String url, String result, int responseCode) {
		// Matching uses contains, so url may be a longer string, such as one with a query string,
		// that includes the endpoint constant.
		if(url.contains(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP)){
			// A code of 0 is treated as the request never reaching the server.
			if(responseCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
			}
			else if(responseCode == 200 || responseCode == 201) {
				// On 200 or 201 the body itself is the verdict: only the text "true", in any
				// letter case, counts as a valid code, and anything else is taken as a wrong OTP.
				if(result.equalsIgnoreCase("true")){

					Bundle extras = new Bundle();
					extras.putString("headerText", "CHANGE MOBILE NUMBER");
					extras.putString("message", "Your changes has been saved. ");
					Intent intent = new Intent(UpdateMobileNumberActivity.this, ShowMessageActivity.class).putExtras(extras);
					startActivity(intent); 
				}
				else {
					Toast.makeText(UpdateMobileNumberActivity.this, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
				}
			}
			else if(responseCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
			}
			else {
				// The body is parsed as JSON and its "message" field is shown in the red banner.
				// If the body is not JSON or has no "message", the error code is shown in an alert.
				String errorMess = "";
				JSONObject object;
				try {
					object = new JSONObject(result);
					errorMess = object.getString("message");
					showMessageLayout.setVisibility(View.VISIBLE);
					showMessageLayout.setBackgroundColor(Color.parseColor("#E96F5A"));
					showMessageView.setText(errorMess);
				}
				catch (JSONException e) {
					e.printStackTrace();
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, ERROR_MESS + responseCode);
				}
			}
		}
		else if(url.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
			// For the resend request, codes not listed here, such as 404, show no message at all.
			if (responseCode == 201 || responseCode == 200) {
				Toast.makeText(getApplicationContext(), "Verification code has been sent to registered mobile number and email.", Toast.LENGTH_LONG).show();
			} else if (responseCode == 500 || responseCode==503 || responseCode==502) {
				CommonHelper.showCustomAlert(this,getLayoutInflater(), "OTP Confirmation", responseCode + " 500");
			}else if (responseCode == 400 || responseCode == 401) {
				CommonHelper.showCustomAlert(this,getLayoutInflater(), "OTP Confirmation", responseCode + " Access Denied. Un-Authorized user.");
			}else if (responseCode==0) {
				CommonHelper.showCustomAlert(this,getLayoutInflater(), "OTP Confirmation", responseCode + " Couldn't establish internet connection.");
			}
			
		}
	}
}
