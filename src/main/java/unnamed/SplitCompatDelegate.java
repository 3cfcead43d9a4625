/*
 * Implements ad by passing the dex file set to ClassLoaderPatcher.installDexes with a new
 * DexExtractionCallback, and by passing the single-file call to DexFileInstaller.installDexFile
 * and returning its result.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class SplitCompatDelegate implements com.google.android.play.core.internal.ad {
  @Override
  public final void a(ClassLoader classLoader, Set<File> dexFiles) {
    ClassLoaderPatcher.installDexes(classLoader, dexFiles, new DexExtractionCallback());
  }

  @Override
  public final boolean a(
      ClassLoader classLoader, File oldFile, File newFile, boolean helperDepExists) {
    return DexFileInstaller.installDexFile(classLoader, oldFile, newFile, helperDepExists);
  }
}
