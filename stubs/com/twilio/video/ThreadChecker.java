// Stand-in for Twilio Video's ThreadChecker (package-private in the served releases): calls must
// come from the thread of the given handler.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

public class ThreadChecker {
    public static void checkIsValidThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called from the thread of " + handler.getLooper());
        }
    }
}
