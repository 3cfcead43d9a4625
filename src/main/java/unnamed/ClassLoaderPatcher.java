package unnamed;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Set;

public class ClassLoaderPatcher {

    /**
     * Hands each dex file to the callback, which adds it to the loader. Only a dex class loader
     * takes dex files; any other loader is left as it is.
     */
    public static void installDexes(ClassLoader classLoader, Set<File> dexFiles, DexExtractionCallback callback) {
        if (!(classLoader instanceof BaseDexClassLoader)) {
            return;
        }
        for (File dexFile : dexFiles) {
            callback.onDexExtracted((BaseDexClassLoader) classLoader, dexFile);
        }
    }
}
