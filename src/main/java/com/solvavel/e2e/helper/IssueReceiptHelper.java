/*
 * Forwards to ecollectCF's IssueReceiptHelper, so e2e screens get the same default dialog builder.
 */
package com.solvavel.e2e.helper;

import android.app.AlertDialog;
import android.content.Context;

public class IssueReceiptHelper {

	public static AlertDialog.Builder defaultDialog(Context context, String message) {
		return com.solvavel.ecollectCF.helper.IssueReceiptHelper.defaultDialog(context, message);
	}
}
