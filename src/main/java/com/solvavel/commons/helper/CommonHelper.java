package com.solvavel.commons.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Toast;

import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.EcollectHelper;

public class CommonHelper {

	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showCustomAlert(Context context, LayoutInflater inflater, String title, String message) {
		Toast.makeText(context, TextUtils.isEmpty(message) ? title : message, Toast.LENGTH_LONG).show();
	}

	public static void showCustomAlertSuccess(Context context, LayoutInflater inflater, String title, String message) {
		Toast.makeText(context, TextUtils.isEmpty(message) ? title : message, Toast.LENGTH_SHORT).show();
	}

	public static void focusEditText(EditText editText) {
		editText.requestFocus();
	}

	/** Ends the session and goes back to Login. */
	public static void logout(Activity activity) {
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.ONPAUSE_COUNTER.cancel();
		EcollectDAO.getInstance(activity).deleteToken(HomeFragment.agentObj);
		HomeFragment.agentObj = null;
		HomeFragment.profileDetails = null;
		User.getInstance().setAccess_token(null);
		activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit().clear().commit();
		Intent intent = new Intent(activity, Login.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
