/*
 * Writes each message at info level under the tag the caller gives.
 */
package logging;

import android.util.Log;

/**
 * The POI helpers' log.
 */
public class PoiLogger {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
