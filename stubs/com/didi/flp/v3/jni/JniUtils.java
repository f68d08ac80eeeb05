// Stand-in for the native fusion engine's controls (a device-side engine): it only keeps
// whether the engine runs, so the plugin can start and stop it.
package com.didi.flp.v3.jni;

public final class JniUtils {

    static volatile boolean running;

    public static void initWrapper(int mode, boolean debug, boolean eskfDebug, boolean useGnss, int fusionVersion, boolean is84) {
    }

    public static void startVDR() {
        running = true;
    }

    public static void stopVDR() {
        running = false;
    }

    public static void setEphFilePath(String path) {
    }
}
