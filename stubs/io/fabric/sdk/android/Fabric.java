// Stand-in for Fabric (io.fabric.sdk.android, retired, on no registry): the logger it hands out.
package io.fabric.sdk.android;

public class Fabric {
    static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }
}
