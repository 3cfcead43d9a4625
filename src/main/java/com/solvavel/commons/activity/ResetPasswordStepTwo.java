/*
 * Runs the second step of two flows, chosen by whether the launching intent carries a "fromWhere"
 * extra. Without it, the step collects an OTP and forwards the email and code to
 * ResetPasswordStepFour. With it, the step is a login OTP screen. Submitting calls
 * authenticateUser, and onTaskCompleted then routes each server response by its URL, with each
 * branch starting the next call: login token, system settings, config, version check, then
 * profile, attendance and Home. Resend fetches an encryption key and sends an AES-encrypted OTP
 * request. The fields token, agentObj, encryptionKey and refId are set by earlier responses and
 * read by later ones, so that order must hold.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.Subscription;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.encollect_Lendinkart.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelpers;

/**
 * Single screen that receives every server callback through OnTaskCompleted, so all network
 * results for both flows arrive in onTaskCompleted.
 */
public class ResetPasswordStepTwo extends Activity implements OnTaskCompleted{
	
	private static final String FEATURE_NAME = "";
	public Activity activity;
	private Button resetPasswordOtpbtn;
	private TextView enterOtpForgotPass,userNameForgotPassword;
	private EditText otpForgotPass;
	/**
	 * code holds the OTP typed by the user, captured on submit. password comes from the extras and
	 * is only used in login mode, for encryption and for saving on the user object.
	 */
	private String userEmail,code,password;
	private ImageView myBankLogo,back;
	/**
	 * Location passed in by the launching screen, 0.0 when absent, and sent with the attendance
	 * request after the profile loads.
	 */
	private double latitude,longitude;
	private CustomTextView toolbarText;
	private TextView resendOtp;
	/**
	 * Set from the key response and consumed by getJsonForOtp, so the key request must finish
	 * before the OTP request is built.
	 */
	private String encryptionKey;
	/**
	 * Access token from the login response. Later calls (settings, version, profile, attendance)
	 * are all sent with it.
	 */
	private String token;
	private String refId;
	private final String TAG = "ResetPasswordStepTwo";
	/**
	 * Shared User singleton, assigned in the login branch and filled further in the profile
	 * branch.
	 */
	private User agentObj;
	/**
	 * Non-null switches the screen to login-OTP mode. Null means password-reset mode.
	 */
	private String fromWhere=null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate and setContentView for the layout to use
		// it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_two);
		Bundle bundle=getIntent().getExtras();
		activity=this;
		// If the intent has no extras, bundle is null and the first getString throws. The catch
		// then forces reset mode, leaving the strings null and the coordinates at 0.0.
		try{
			userEmail = bundle.getString("userEmail","");
			fromWhere= bundle.getString("fromWhere");
			password= bundle.getString("password","");
			latitude= bundle.getDouble("lat",0.0);
			longitude= bundle.getDouble("long",0.0);
			
		}catch(Exception e){
			e.printStackTrace();
			fromWhere=null;
		}
		
		
		// initializeView must run first because onClickListners attaches listeners to the views it
		// looks up.
		initializeView();
		onClickListners();
	}

	/**
	 * Binds views, fills the username label and sets up mode-specific UI and the static analytics
	 * instance that onTaskCompleted later logs through.
	 */
	private void initializeView() {
		resetPasswordOtpbtn=findViewById(R.id.resetPasswordOtpbtn);
		enterOtpForgotPass=findViewById(R.id.enterOtpForgotPass);
		otpForgotPass=findViewById(R.id.otpForgotPass);
		userNameForgotPassword=findViewById(R.id.userNameForgotPassword);
		userNameForgotPassword.setText((CommonHelpers.newBuilder("UserName : ").append(userEmail)).toString());
		enterOtpForgotPass.setTextColor(Color.BLACK);

		myBankLogo = findViewById(R.id.mybanklogoresetpwdtwo);
		back = findViewById(com.solvavel.crop.R.id.back);
		toolbarText=findViewById(R.id.toolbarText);
		resendOtp=findViewById(R.id.resendotp);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.resetPassword));
		toolbarText.setText("LOGIN");
		// Resend is only offered in login mode. Both branches assign
		// ApplicationHelper.mFirebaseAnalytics, which onTaskCompleted relies on, and tag the
		// screen with a different name.
		if(fromWhere!=null){
			resetPasswordOtpbtn.setText("Submit & Login");
			resendOtp.setVisibility(View.VISIBLE);
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Login OTP Screen",null /* class override */);
		}else {
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Reset Password",null /* class override */);
		}
	}

	private void onClickListners() { 
		// Dims the logo while pressed and opens a web page on release only when online. Returning
		// true on ACTION_DOWN is what lets the view receive the matching ACTION_UP. Every other
		// action returns false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
                            startActivity(browserIntent);
                        } else {
                        	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
		// Starts the resend chain. The key response is handled in onTaskCompleted, which then
		// sends the actual OTP request.
		resendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authorizeUserForEncryption();
			}
		});

		// Validates the OTP and either authenticates (login mode) or moves on to step four (reset
		// mode).
		resetPasswordOtpbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
				// Hides the keyboard before any alert or navigation so it does not cover the
				// message.
				imm.hideSoftInputFromWindow(otpForgotPass.getWindowToken(), 0);
				code=otpForgotPass.getText().toString();
				// An empty field turns the label red and focuses the input instead of sending
				// anything.
				if(code.equals("")){
					enterOtpForgotPass.setTextColor(Color.RED);
					CommonHelper.focusEditText(otpForgotPass);
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Enter OTP");
				} else {
					enterOtpForgotPass.setTextColor(Color.BLACK);
					// The JSON is only consumed by the login-mode call below.
					String requestJson = createURLParameter(userEmail, code);

					if (CommonHelper.isOnline(getApplicationContext())) {
						if(fromWhere!=null) {
							com.solvavel.commons.connection.ServerAPIWrapper.authenticateUser(ResetPasswordStepTwo.this,requestJson,null);
						}else {
							// In reset mode the code is passed on unchecked here, together with
							// the email, under the same keys step four receives from the other
							// path.
							Intent intent = new Intent(ResetPasswordStepTwo.this, ResetPasswordStepFour.class);
							Bundle bundle = new Bundle();
							bundle.putString("userEmail", userEmail);
							bundle.putString("code", code);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
					}
				}	
			}
		});
	}

	private String createURLParameter(String userEmail, String code) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("emailId", userEmail);
			jsonObject.put("Code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Dispatches each response first by URL and then by status. A status of 0 is shown as a
	 * connection failure throughout.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int errorCode) {
        // Runs before the URL dispatch, so a success event is logged for every 200 response,
        // whichever step of the chain it belongs to.
        if(errorCode==200){
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10011");
			if(fromWhere!=null) {
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userEmail);
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successful Login OTP Screen");
				ApplicationHelper.mFirebaseAnalytics.logEvent("Login_OTP_Screen", bundle);
			}else {
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userEmail);
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset Password");
				ApplicationHelper.mFirebaseAnalytics.logEvent("Reset_Password", bundle);
			}
        }
		//Execution if getting encryption key
		if(url.equals(EcollectConstants.GET_ENCRYPTION_KEY)){
			// The reference id and key must be stored before getJsonForOtp runs, since it reads
			// both fields.
			if(errorCode==200){
				try {
					JSONObject jsonObject=new JSONObject(response);
					refId=jsonObject.getString("referenceId");
					encryptionKey=jsonObject.getString("key");
					ServerAPIWrapper.authenticateLoginOtp(null,getJsonForOtp(),ResetPasswordStepTwo.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(errorCode == 400 || errorCode == 401){
				try {
					// A body containing "refresh" gets a generic retry message. Otherwise
					// error_description is shown, with the raw credential error mapped to readable
					// text.
					if(response.contains("refresh"))
						CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "","Error Code : Please refresh and try again ");
					else {
						JSONObject jsonObject = new JSONObject(response);
						String message=jsonObject.getString("error_description");
						if(message.equalsIgnoreCase("invalid_username_or_password"))
							message = "Invalid user name and password combination.";
						CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", message);
					}
				} catch (Exception e) {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "","Access Denied. Un-Authorized user.");
					e.printStackTrace();
				}
			}else{
				if(errorCode == 0){
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "","Couldn't establish internet connection.");
				}else
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "",CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
			}
		} else if(url.equalsIgnoreCase(CommonECollectURLs.LOGINPOSTURL)){
			// Stores the token on the User singleton and in the TokenDetails preferences, then
			// requests system settings with it.
			if(errorCode == 200){
				try {
					JSONObject jsonObject = new JSONObject(response);
					token = jsonObject.getString("access_token");
					agentObj = User.getInstance();
					agentObj.setAccess_token(token);
					agentObj.setUser_name(userEmail.toLowerCase());

					SharedPreferences pref = getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();

					editor.putString("token", token);
					editor.commit();

					// expires_in is in seconds, e.g. 3600 becomes 3,600,000 ms, so the expiry is
					// set one hour from now.
					long expires_in = Long.parseLong(jsonObject.getString("expires_in"));

					agentObj.setToken_expiry(new Date(System.currentTimeMillis() + expires_in * 1000));

					com.solvavel.commons.connection.ServerAPIWrapper.getSystemSetting(ResetPasswordStepTwo.this,null,token);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}else if(errorCode == 400 || errorCode == 401){
				try {
					JSONObject jsonObject = new JSONObject(response);
					
					// The message is the first entry of the "Error" array. If the body is not in
					// that shape, the catch shows a generic denial instead.
					String message = jsonObject.getJSONArray("Error").get(0).toString();
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "", message);
				} catch (Exception e) {
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "", "Access Denied. Un-Authorized user.");
					e.printStackTrace();
				}
                // The failure event carries the raw response text appended to CONTENT_TYPE, with a
                // mode-specific item name.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10011");
				if(fromWhere!=null) {
					bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successful_Login_OTP_Screen");

				}else {
					bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset_Password");

				}
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error_in_loginotp/resetpassword screen"+ response);
                ApplicationHelper.mFirebaseAnalytics.logEvent("ResetPasswordStepTwo", bundle);
			}else{
				if(errorCode == 0){
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "", "Couldn't establish internet connection.");
				}else
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "",CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
			}

		}
		//Execution of subscription check API
		else if(url.equalsIgnoreCase(EcollectConstants.GET_CONFIG_SETTINGS)){
			// Both 200 and 201 count as success. The whole response is kept under "Subscription"
			// before individual settings are pulled out.
			if(errorCode==200|| errorCode==201) {
				Subscription settings = (Subscription) CommonHelpers.fromJson(response,Subscription.class);
				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
				sharedPref.edit().putString("Subscription", response).commit();
				if(settings.getCurrency()!=null)
				{
					sharedPref.edit().putString("language_key", settings.getCurrencySettings().getPrimaryLanguage()).commit();
					sharedPref.edit().putString("CURRENCY", settings.getCurrencySettings().getPrimaryCurrency()).commit();
					sharedPref.edit().putString("COUNTRY_CODE", settings.getCurrencySettings().getCountryCode()).commit();
					sharedPref.edit().putString("secondaryLanguage", settings.getCurrencySettings().getSecondaryCurrency()).commit();
					String languageValue=Login.languageToLocale.get(settings.getCurrencySettings().getPrimaryLanguage());
					// Overwrites the language_key written a few lines above with the locale mapped
					// through Login.languageToLocale, and the locale manager switches to that same
					// value.
					sharedPref.edit().putString("language_key", languageValue).commit();
					ApplicationHelper.localeManager.setNewLocale(this,languageValue);
				}
				if(settings.getThemeSettings()!=null)
					sharedPref.edit().putString("APP_THEME", settings.getThemeSettings().getThemeName()).commit();
				if(settings.getUiSettings()!=null){
					sharedPref.edit().putString("Applogo", settings.getUiSettings().getCompanylogo()).commit();
				}
				// A 404 also continues to the version check, so missing config does not stop
				// login. Any other status ends the chain here without a message.
				verifyDeviceVersion();
			}else if(errorCode==404){
				verifyDeviceVersion();
			}
		}else if(url.equals(EcollectConstants.VERSION_CHECK_API)){
			if(errorCode==200){
				try {
					JSONObject jsonObject=new JSONObject(response);
					String msg=jsonObject.getString("message");
					boolean isVerCheck=jsonObject.getBoolean("isVersionCheck");
					String appUrl=jsonObject.getString("appUrl");
					// When isVersionCheck is false, only the update dialog is shown and the
					// profile is not requested. When it is true, the chain continues. Non-200
					// version responses are ignored.
					if(!isVerCheck){
						dialogtoContinue(appUrl);
					}else{
						com.solvavel.commons.connection.ServerAPIWrapper.getMyProfile(ResetPasswordStepTwo.this,token,null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(url.endsWith(CommonECollectURLs.GET_MY_PROFILE)){
			if(errorCode == 200){
				// Attendance is posted before the profile body is parsed, so it is sent even if
				// parsing below fails.
				String addAttendanceBody=getAttendanceJSON();
				com.solvavel.commons.connection.ServerAPIWrapper.addAttendance(ResetPasswordStepTwo.this,token, addAttendanceBody, null);
				createGeoLocationAttendenceJson();
				try {
					Gson gson = new Gson();
					JSONArray jArray = null;
					try {
						// The profile response is expected to be a JSON array whose first element
						// is the current user's profile.
						jArray = new JSONArray(response);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The trimmed password and customId are saved on agentObj, and then agentObj
					// is serialized to "tokenDetails" in preferences.
					agentObj.setPassword(password.trim());
					JSONObject jObj = new JSONObject(jArray.get(0).toString());
					agentObj.setCustomId(jObj.getString("customId"));
					SharedPreferences pref = getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					String token_details = gson.toJson(agentObj);
					editor.putString("tokenDetails", token_details);
					editor.commit();
					ProfileDetails profileDetails=gson.fromJson(jArray.get(0).toString(),ProfileDetails.class);
					if(profileDetails!=null){
						SharedPreferences profilePref = getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
						SharedPreferences.Editor profileEditor= profilePref.edit();

						String profileJson=gson.toJson(profileDetails);
						profileEditor.putString("profileDetails", profileJson);
						profileEditor.commit();
						List<ResponsibilityInfos> responsibilityInfos= profileDetails.getResponsibilityInfos();
						// The role comes from the description of the first responsibility only. An
						// empty or null list leaves the role unchanged.
						if(responsibilityInfos!=null&&responsibilityInfos.size()!=0){
							ResponsibilityInfos responsibility=responsibilityInfos.get(0);
							if(responsibility!=null)
								agentObj.setRole(responsibility.getDescription());
						}
						agentObj.setFullName(profileDetails.getFullName());
						// The same token details are written to both the common DAO and the
						// EcollectDAO.
						CommonDAO dao=CommonDAO.getInstance(ResetPasswordStepTwo.this);
						dao.insertTokenDetails(agentObj);
						EcollectDAO ecollectDAO=EcollectDAO.getInstance(ResetPasswordStepTwo.this);
						ecollectDAO.insertTokenDetails(agentObj);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sits outside the try, so Home opens on any 200 profile response, including when
				// parsing above threw.
				Intent intent = new Intent(ResetPasswordStepTwo.this, Home.class);
				intent.putExtra("page", 0);
				startActivity(intent);
			} else if(errorCode == 400){
				try {
					JSONObject jsonObject = new JSONObject(response);
					String message = jsonObject.getString("message");
					// This exact server message sends the user to OTP confirmation with the
					// current token. Other 400 messages are shown as alerts.
					if(message.equals("Unauthorized : The user is not verified.")) {
						Intent intent = new Intent(ResetPasswordStepTwo.this, OTPConfirmationActivity.class);
						intent.putExtra("token", token);
						startActivity(intent);
					}else
						CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "", message);
				} catch (Exception e) {
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "", "Access Denied. Un-Authorized user.");
				}
			}  else if(errorCode == 401){

			}else{
				if(errorCode == 0){
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "", "Couldn't establish internet connection.");
				}else
					CommonHelper.showCustomAlert(ResetPasswordStepTwo.this, getLayoutInflater(), "",CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
			}


		}else if(url.endsWith(CommonECollectURLs.ADD_ATTENDANCE)){
			// Attendance response needs no handling
		}else if(url.equals(EcollectConstants.LOGIN_OTP)){
			// A 200 here needs no action beyond the analytics event logged at the top. Only error
			// statuses are reported, with the same mapping as the key branch.
			if(errorCode!=200){
				if(errorCode == 400 || errorCode == 401){
					try {
						if(response.contains("refresh"))
							CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "","Error Code : Please refresh and try again ");
						else {
							JSONObject jsonObject = new JSONObject(response);
							String message=jsonObject.getString("error_description");
							if(message.equalsIgnoreCase("invalid_username_or_password"))
								message = "Invalid user name and password combination.";
							CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", message);
						}
					} catch (Exception e) {
						CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "","Access Denied. Un-Authorized user.");
						e.printStackTrace();
					}
				}else{
					if(errorCode == 0){
						CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "","Couldn't establish internet connection.");
					}else
						CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "",CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
				}
			}
		}else if(errorCode==200){
			if(response.equalsIgnoreCase("false")){
				otpForgotPass.setText("");
				Toast.makeText(ResetPasswordStepTwo.this, "Please Enter valid OTP", Toast.LENGTH_LONG).show();
			}
			else{
				otpForgotPass.setText("");
				Intent intent = new Intent(ResetPasswordStepTwo.this, ResetPasswordStepFour.class);
				Bundle bundle = new Bundle();
				bundle.putString("userEmail", userEmail);
				bundle.putString("code", code);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}else if(errorCode == 400||errorCode == 401){
			try {
				JSONObject jsonObject=new JSONObject(response);
				String message=jsonObject.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", message);
			} catch (JSONException e) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Access Denied. Un-Authorized user.");
			}
		}else{
			if(errorCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
			}else
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",CommonHelpers.concatFour("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
		}
	}
	/**
	 * Coordinates are sent as strings, e.g. latitude 12.5 becomes "12.5". accumulate on a fresh
	 * key behaves like put.
	 */
	private String createGeoLocationAttendenceJson() {
		JSONObject attendence = new JSONObject();

		try {
			attendence.accumulate("logInLongitude", "" + longitude);
			attendence.accumulate("logInLatitude", "" + latitude);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return attendence.toString();
	}
	/**
	 * LogInTime holds only the date in yyyy-MM-dd form, in the device's default time zone, with no
	 * time of day. SessionId is the login token, and a null token would turn into the text "null".
	 */
	private String getAttendanceJSON() {
		JSONObject attendence = new JSONObject();
		try {
			attendence.accumulate("LogInLatitude", "" + latitude);
			attendence.accumulate("LogInLongitude", "" + longitude);
			attendence.accumulate("LogInTime", ""+new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			attendence.accumulate("SessionId", "" + token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return attendence.toString();
	}
	/**
	 * The dialog offers only a Yes button. Yes opens appUrl in a browser, and failures such as no
	 * app to handle the URI are caught.
	 */
	private void dialogtoContinue(final String appUrl) {
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(activity,"There is new update available, please click on YES to download");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
					startActivity(browserIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		AlertDialog alertDialog = builder.create();
		CommonHelpers.showStyledDialog(0, alertDialog.getWindow(), alertDialog, 1);
	}
	/**
	 * Sends a fixed version name and category with the login token, so it must run after the login
	 * response has set token.
	 */
	private void verifyDeviceVersion() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.accumulate("versionName", "ENC-Lendingkart.1.0.9V_Pro");
			jsonObject.accumulate("CategoryMasterId", "MobileVersion");
			com.solvavel.commons.connection.ServerAPIWrapper.authenticateVersion(activity, jsonObject.toString(), token, null);
		} catch (Exception e) {
		}

	}
	/**
	 * Encrypts the email and password with the fetched key and the "iv" value from assets, then
	 * adds the reference id. If reading the IV fails, the catch returns the JSON built so far,
	 * which may be just {}.
	 */
	private String getJsonForOtp() {
		JSONObject jsonObject = new JSONObject();
		try {
			String encryptedEmail = encrypt(userEmail, encryptionKey, ResetPasswordStepTwo.getProperty("iv", getApplicationContext()));
			String	encryptedPassword = encrypt(password, encryptionKey, ResetPasswordStepTwo.getProperty("iv", getApplicationContext()));
			jsonObject.accumulate("emailid", encryptedEmail);
			jsonObject.accumulate("password", encryptedPassword);
			jsonObject.accumulate("ReferenceId", refId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
	/**
	 * AES in CBC mode with PKCS7 padding. The key bytes are the UTF-8 of keyValue, so that string
	 * must be 16, 24 or 32 bytes, and the IV must be 16 bytes. A 5-byte value pads to one 16-byte
	 * block, which becomes 24 Base64 characters on a single line. Any failure returns null.
	 */
	public static String encrypt(String value, String keyValue, String vector) {
		try {
			byte[] iv = vector.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			SecretKeySpec secretKey = new SecretKeySpec(keyValue.getBytes("UTF-8"), "AES");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));

			byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));

			return Base64.encodeToString(encrypted, Base64.NO_WRAP);
		} catch (Exception ex) {
			return null;
		}
	}
	/**
	 * Requests key details, with this activity as the callback target.
	 */
	private void authorizeUserForEncryption() {
		ServerAPIWrapper.getKeyDetailsAPI(null,this);

	}
	/**
	 * Reloads config.properties from assets on every call. Try-with-resources closes the stream, a
	 * missing file throws IOException, and an absent key returns null.
	 */
	public static String getProperty(String key, Context context) throws IOException {
		Properties properties = new Properties();
		AssetManager assetManager = context.getAssets();
		try (InputStream inputStream = assetManager.open("config.properties")) {
			properties.load(inputStream);
		}
		return properties.getProperty(key);

	}
}
