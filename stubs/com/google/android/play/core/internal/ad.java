// Stand-in for Play Core's internal "ad" (shrunk name; Play Core is not on Maven Central): installs
// split dex files into a class loader.
package com.google.android.play.core.internal;

import java.io.File;
import java.util.Set;

public interface ad {
    void a(ClassLoader classLoader, Set<File> dexFiles);

    boolean a(ClassLoader classLoader, File oldFile, File newFile, boolean helperDepExists);
}
