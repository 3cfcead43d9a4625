/*
 * Callback for a finished file request: its URL, the result as a File or a Bitmap, and a status.
 */
package com.solvavel.commons.interfaces;

import android.graphics.Bitmap;

import java.io.File;

public interface OnFileRequestCompleted {

	void onFileRequestCompleted(String url, File file, int status);

	void onFileRequestCompleted(String url, Bitmap bitmap, int status);
}
