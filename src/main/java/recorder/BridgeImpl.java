/*
 * Sends each record to Android's info-level log, with the key as the tag.
 */
package recorder;

import android.util.Log;

/**
 * Writes the panel's records to the log, under the record's key.
 */
public class BridgeImpl {

    public static void record(String key, String message) {
        Log.i(key, message);
    }
}
