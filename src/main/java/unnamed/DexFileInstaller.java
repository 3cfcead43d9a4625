package unnamed;

import dalvik.system.BaseDexClassLoader;

import java.io.File;

public class DexFileInstaller {

    /**
     * Adds newFile to the loader's dex path. False when the loader takes no dex files or newFile is
     * missing.
     */
    public static boolean installDexFile(ClassLoader classLoader, File oldFile, File newFile, boolean helperDepExists) {
        if (!(classLoader instanceof BaseDexClassLoader) || !newFile.exists()) {
            return false;
        }
        ((BaseDexClassLoader) classLoader).addDexPath(newFile.getPath());
        return true;
    }
}
