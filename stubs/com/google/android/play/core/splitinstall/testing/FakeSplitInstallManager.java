// Stand-in for Play Core's FakeSplitInstallManager (its j, d, e and f are shrunk internals; Play Core is
// not on Maven Central): the installed modules and the last status update with its error code.
package com.google.android.play.core.splitinstall.testing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FakeSplitInstallManager {
    public final Set<String> j = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    int status;
    int errorCode;

    /** Sends the status update after the delay. */
    public static void d(FakeSplitInstallManager manager, int status, long delayMillis) {
        manager.handler.postDelayed(() -> manager.f(status, 0), delayMillis);
    }

    /** Installs the modules: they join the installed ones, and the update INSTALLED (5) follows after the delay. */
    public void e(List splitFiles, List modules, long delayMillis, boolean notify) {
        j.addAll(modules);
        if (notify) {
            d(this, 5, delayMillis);
        }
    }

    public void f(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }
}
