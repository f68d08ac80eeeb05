/*
 * Writes messages to the Android debug log under the given tag.
 */
package util;

import android.util.Log;

/**
 * The upgrade parts' log.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
