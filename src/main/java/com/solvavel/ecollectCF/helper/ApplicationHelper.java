package com.solvavel.ecollectCF.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class ApplicationHelper extends Application {

	public static FirebaseAnalytics mFirebaseAnalytics;
	public static LocaleManager localeManager = new LocaleManager();
	static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public static class LocaleManager {

		/** Switches the app's resources to the given language code (e.g. "en"); null keeps the current one. */
		public Context setNewLocale(Context context, String language) {
			if (language == null) {
				return context;
			}
			Locale locale = new Locale(language);
			Locale.setDefault(locale);
			Configuration config = new Configuration(context.getResources().getConfiguration());
			config.setLocale(locale);
			context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
			return context;
		}
	}
}
