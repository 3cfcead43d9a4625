package com.solvavel.ecollectCF.helper;

import android.app.AlertDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class IssueReceiptHelper {

	private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

	public static AlertDialog.Builder defaultDialog(Context context, String message) {
		return new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
	}

	/** A server timestamp as date and time; throws on a value that isn't one. */
	public static String converDateFormat(String date) {
		return convert(date, "dd-MM-yyyy hh:mm a");
	}

	/** A server timestamp as a date; throws on a value that isn't one. */
	public static String converDate_Instrumentdate(String date) {
		return convert(date, "dd-MM-yyyy");
	}

	private static String convert(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date));
		} catch (ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
	}
}
