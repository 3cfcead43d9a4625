/*
 * Runs a() on the given SplitCompat's a_3 field and discards any Exception from it, so that
 * exception does not reach the executing thread.
 */
package unnamed;

import com.google.android.play.core.splitcompat.SplitCompat;

public final class SplitCompatRunnable implements Runnable {
    public final SplitCompat compat;

    public SplitCompatRunnable(SplitCompat splitCompat) {
        this.compat = splitCompat;
    }

    @Override
    public final void run() {
        try {
            this.compat.a_3.a();
        } catch (Exception e) {
        }
    }
}
