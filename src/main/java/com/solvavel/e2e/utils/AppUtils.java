/*
 * Two UI helpers: one puts the fixed bank logo on an image view, the other picks the activity
 * theme from a style name saved in default preferences.
 */
package com.solvavel.e2e.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.encollect_Lendinkart.R;

public class AppUtils {

	public static void loadBankLogo(ImageView imageView, Context context) {
		imageView.setImageResource(R.drawable.login_bank_icon);
	}

	/** The theme the server's settings name (APP_THEME), else the app's own. */
	public static int getTheme(Context context) {
		String name = PreferenceManager.getDefaultSharedPreferences(context).getString(E2EConstants.APP_THEME, null);
		// getIdentifier returns 0 for an unknown style name, so a misspelled name falls back to
		// AppTheme just as a missing one does.
		int theme = name == null ? 0 : context.getResources().getIdentifier(name, "style", context.getPackageName());
		return theme != 0 ? theme : R.style.AppTheme;
	}
}
