package com.solvavel.commons.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads a file: execute(url, authorization, nameHint). An image reply reaches the listener as a Bitmap,
 * anything else as a file in the cache directory, named after the hint's last segment.
 */
public class GetPdfFromServer extends AsyncTask<String, Void, Object> {

	private final Context context;
	private String url;
	private int status;

	public GetPdfFromServer(Context context) {
		this.context = context;
	}

	@Override
	protected Object doInBackground(String... params) {
		url = params[0];
		try {
			HttpURLConnection connection = ServerConnection.open(url, "GET", null, params.length > 1 ? params[1] : null);
			byte[] data = ServerConnection.read(connection);
			status = connection.getResponseCode();
			if (status != 200) {
				return null;
			}
			String type = connection.getContentType();
			if (type != null && type.startsWith("image/")) {
				return BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			String name = params.length > 2 && params[2] != null ? params[2] : url;
			name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
			File file = new File(context.getCacheDir(), name.endsWith(".pdf") ? name : name + ".pdf");
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(data);
			}
			return file;
		} catch (Exception e) {
			status = 0;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (!(context instanceof OnFileRequestCompleted)) {
			return;
		}
		OnFileRequestCompleted listener = (OnFileRequestCompleted) context;
		if (result instanceof Bitmap) {
			listener.onFileRequestCompleted(url, (Bitmap) result, status);
		} else {
			listener.onFileRequestCompleted(url, (File) result, status);
		}
	}
}
