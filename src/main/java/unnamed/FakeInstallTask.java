package unnamed;

import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;

import java.util.List;

public final class FakeInstallTask implements com.google.android.play.core.splitinstall.d {
    public final FakeSplitInstallManager manager;
    public final List modules;
    public final long delayMillis;
    public final boolean requiresConfirmation;
    public final List pendingModules;

    public FakeInstallTask(FakeSplitInstallManager fakeSplitInstallManager, List list, long j, boolean z, List list2) {
        this.manager = fakeSplitInstallManager;
        this.modules = list;
        this.delayMillis = j;
        this.requiresConfirmation = z;
        this.pendingModules = list2;
    }

    @Override
    public final void a() {
        // The modules are added to the manager's collection before the update with code 5 is sent
        // after the configured delay.
        this.manager.j.addAll(this.modules);
        FakeSplitInstallManager.d(this.manager, 5, this.delayMillis);
    }

    @Override
    public final void b() {
        // When confirmation is required, this does nothing; the manager is called only when it is
        // not.
        if (!this.requiresConfirmation) {
            this.manager.e(this.pendingModules, this.modules, this.delayMillis, true);
        }
    }

    @Override
    public final void a(int i) {
        this.manager.f(6, i);
    }
}
