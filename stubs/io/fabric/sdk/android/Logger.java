// Stand-in for Fabric's Logger (io.fabric.sdk.android, retired, on no registry): errors to logcat.
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {
    public void e(String tag, String text, Throwable throwable) {
        Log.e(tag, text, throwable);
    }
}
