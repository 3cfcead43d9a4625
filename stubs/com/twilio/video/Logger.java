// Stand-in for Twilio Video's Logger (package-private in the served releases): debug lines to logcat.
package com.twilio.video;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
