package unnamed;

import dalvik.system.BaseDexClassLoader;

import java.io.File;

/**
 * Adds one extracted dex file to the dex path of a class loader.
 */
public class DexExtractionCallback {

    public void onDexExtracted(BaseDexClassLoader classLoader, File dexFile) {
        classLoader.addDexPath(dexFile.getPath());
    }
}
