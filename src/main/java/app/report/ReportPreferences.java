/*
 * Wraps one private SharedPreferences file in a lazily created single instance and exposes typed
 * getters and setters for two stored values. Every static accessor goes through getInstance, so
 * the file is opened once per process.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPreferences {
    public static final String PREFS_NAME = "key_report";
    public static final String KEY_FIRST_REQUEST_CAM_PER = "first_time_request_cam_per";
    public static final String KEY_FETCH_CONFIG_LAST_MODIFY = "fetch_config_last_modify";

    public static ReportPreferences instance;
    public final SharedPreferences preferences;

    public ReportPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The method is already synchronized, so the inner double check adds no further guard; the
     * context from the first call is the one kept for every later call.
     */
    public static synchronized ReportPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPreferences.class) {
                if (instance == null) {
                    instance = new ReportPreferences(context);
                }
            }
        }
        return instance;
    }

    public static String getFetchConfigLastModify(Context context) {
        // Falls back to the given default when the key was never written.
        return getInstance(context).preferences.getString(KEY_FETCH_CONFIG_LAST_MODIFY, "");
    }

    public static void setFetchConfigLastModify(Context context, String lastModify) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        getInstance(context).preferences.edit().putString(KEY_FETCH_CONFIG_LAST_MODIFY, lastModify).apply();
    }

    public static long getFirstTimeRequestCamPer(Context context) {
        // Returns 0 until a value has been stored.
        return getInstance(context).preferences.getLong(KEY_FIRST_REQUEST_CAM_PER, 0L);
    }

    public static void setFirstTimeRequestCamPer(Context context, long value) {
        getInstance(context).preferences.edit().putLong(KEY_FIRST_REQUEST_CAM_PER, value).apply();
    }
}
