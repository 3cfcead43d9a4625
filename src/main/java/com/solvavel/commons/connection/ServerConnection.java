package com.solvavel.commons.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The HTTP plumbing that PostToServer, GetFromServer and GetPdfFromServer share. */
class ServerConnection {

	static HttpURLConnection open(String url, String method, String contentType, String authorization) throws IOException {
		// A space (a stored file named after its document type) is sent encoded, as Android's HTTP stack sends it.
		HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
		connection.setRequestMethod(method);
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(60000);
		if (contentType != null) {
			connection.setRequestProperty("Content-Type", contentType);
		}
		if (authorization != null) {
			connection.setRequestProperty("Authorization", authorization);
		}
		return connection;
	}

	/** The reply's bytes: the body on success, the error text on 4xx/5xx. */
	static byte[] read(HttpURLConnection connection) throws IOException {
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream stream = in) {
				byte[] buffer = new byte[8192];
				for (int n; (n = stream.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
			}
		}
		return out.toByteArray();
	}
}
