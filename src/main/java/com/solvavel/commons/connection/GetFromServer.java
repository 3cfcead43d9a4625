package com.solvavel.commons.connection;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** Gets from the server: execute(url, authorization); with 3 or more arguments, (url, contentType, authorization). */
public class GetFromServer extends AsyncTask<String, Void, String> {

	private final Object listener;
	private String url;
	private int status;

	public GetFromServer(Context context) {
		this.listener = context;
	}

	public GetFromServer(Fragment fragment) {
		this.listener = fragment;
	}

	@Override
	protected String doInBackground(String... params) {
		url = params[0];
		String contentType = params.length >= 3 ? params[1] : null;
		String authorization = params.length >= 3 ? params[2] : params.length == 2 ? params[1] : null;
		try {
			HttpURLConnection connection = ServerConnection.open(url, "GET", contentType, authorization);
			String reply = new String(ServerConnection.read(connection), StandardCharsets.UTF_8);
			status = connection.getResponseCode();
			return reply;
		} catch (Exception e) {
			status = 0;
			return String.valueOf(e.getMessage());
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (listener instanceof OnTaskCompleted) {
			((OnTaskCompleted) listener).onTaskCompleted(url, result, status);
		}
	}
}
