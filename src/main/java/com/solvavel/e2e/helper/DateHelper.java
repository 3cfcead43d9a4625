package com.solvavel.e2e.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Converts between the screens' dd-MM-yyyy and the server's yyyy-MM-dd. Empty text stays empty,
 * and text in neither form is returned as it came.
 */
public class DateHelper {

	private static final String SCREEN = "dd-MM-yyyy";
	private static final String SERVER = "yyyy-MM-dd";

	private static String convert(String date, String from, String to) {
		if (date == null || date.trim().length() == 0) {
			return "";
		}
		SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
		in.setLenient(false);
		try {
			return new SimpleDateFormat(to, Locale.US).format(in.parse(date.trim()));
		} catch (ParseException e) {
			return date;
		}
	}

	/** dd-MM-yyyy from a form field to the server's form. */
	public static String legalRepoDate(String date) {
		return convert(date, SCREEN, SERVER);
	}

	/** The server's form (a time part after the date is ignored) to dd-MM-yyyy. */
	public static String legalDate(String date) {
		if (date != null && date.length() > 10 && date.charAt(10) == 'T') {
			date = date.substring(0, 10);
		}
		return convert(date, SERVER, SCREEN);
	}

	/** The next action date of a workflow update, dd-MM-yyyy to the server's form. */
	public static String wfNextactiondate(String date) {
		return convert(date, SCREEN, SERVER);
	}
}
