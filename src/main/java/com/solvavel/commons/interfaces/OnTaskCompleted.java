package com.solvavel.commons.interfaces;

public interface OnTaskCompleted {

	// url as passed to execute, the reply's body (the error text on 4xx/5xx), the HTTP status (0: no connection)
	void onTaskCompleted(String url, String response, int status);
}
