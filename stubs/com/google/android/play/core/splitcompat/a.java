// Stand-in for Play Core's split-compat helper "a" (shrunk name; Play Core is not on Maven Central):
// a(String, Object[]) logs a formatted line; a() is the clean-up pass, with nothing to clean here.
package com.google.android.play.core.splitcompat;

import android.util.Log;

public class a {
    public void a() {
    }

    public void a(String format, Object[] args) {
        Log.i("SplitCompat", String.format(format, args));
    }
}
