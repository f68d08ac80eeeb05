// Stand-in for the native fusion engine's output (a device-side engine): fixes handed to it
// while it runs are passed through, unfused, to the listener the plugin set.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {

    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }

    private static volatile FuseLocListener4Native listener;

    public static void setFuseLocNativeListener(FuseLocListener4Native fuseLocListener) {
        listener = fuseLocListener;
    }

    /** A fix from the sensors; returns whether the running engine put it out. */
    public static boolean onSensorLocation(DLocation location) {
        FuseLocListener4Native current = listener;
        if (!JniUtils.running || current == null) {
            return false;
        }
        current.onFuseLocChanged(location);
        return true;
    }
}
