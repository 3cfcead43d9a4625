/*
 * Holds the arguments of one fake install request and, through its three callbacks, hands them
 * back to the FakeSplitInstallManager it was built with.
 */
package unnamed;

import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;

import java.util.List;

public final class FakeInstallTask implements com.google.android.play.core.splitinstall.d {
    public final FakeSplitInstallManager manager;
    public final List modules;
    public final long delayMillis;
    public final boolean requiresConfirmation;
    public final List pendingModules;

    public FakeInstallTask(FakeSplitInstallManager manager, List modules, long delayMillis, boolean requiresConfirmation, List pendingModules) {
        this.manager = manager;
        this.modules = modules;
        this.delayMillis = delayMillis;
        this.requiresConfirmation = requiresConfirmation;
        this.pendingModules = pendingModules;
    }

    @Override
    public final void a() {
        // Adds the requested modules to the manager's j collection before calling the static d
        // with 5 and the stored delay.
        this.manager.j.addAll(this.modules);
        FakeSplitInstallManager.d(this.manager, 5, this.delayMillis);
    }

    @Override
    public final void b() {
        // When confirmation is required this does nothing; otherwise the pending and requested
        // modules go to the manager's e, with the delay and true.
        if (!this.requiresConfirmation) {
            this.manager.e(this.pendingModules, this.modules, this.delayMillis, true);
        }
    }

    @Override
    public final void a(int i) {
        this.manager.f(6, i);
    }
}
