/*
 * Formats with String.format and writes the result at debug level.
 */
package app.metrics;

import android.util.Log;

public final class EventLogger {

    public static void log(String tag, String fmt, Object... args) {
        Log.d(tag, String.format(fmt, args));
    }
}
