/*
 * Wraps a single SharedPreferences file behind a lazily created singleton. The file is named after
 * the app name plus "_preferences" and opened in private mode. Getters return the caller's default
 * when a key is absent. Each put opens its own editor and applies it, so the in-memory value
 * changes at once and the disk write happens in the background. The key constants name the stored
 * upgrade state.
 */
package upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import util.SystemUtil;

public class PreferenceStore {

    public static final String updateTypeKey = "key_update_type";
    public static final String versionIdKey = "key_version_id";
    public static final String suuidKey = "key_suuid";
    public static final String appVersionKey = "key_app_version";
    public static final String lastVersionKey = "key_last_version";
    public static final String updateApkOldPathKey = "key_update_apk_old_path";
    public static final String taskIdKey = "key_task_id";
    public static final String updateIntervalKey = "key_update_interval";

    public SharedPreferences preferences;
    public static PreferenceStore instance;

    public static PreferenceStore getInstance(Context ctx) {
        // Only the first call's context is used. The application context is kept, so a passed
        // activity is not retained.
        if (instance == null) {
            instance = new PreferenceStore(ctx.getApplicationContext());
        }
        return instance;
    }

    public PreferenceStore(Context ctx) {
        String suffix = "_preferences";
        // The file name depends on SystemUtil.getAppName(), so a different app name opens a
        // different preferences file.
        String preferencesName = SystemUtil.getAppName() + suffix;
        preferences = ctx.getApplicationContext().getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE);
    }

    public final void applyEditor(SharedPreferences.Editor editor) {
        // apply returns nothing and reports no failure. Every put method goes through here.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        // Each put writes one key with its own editor, so storing several keys means several
        // separate apply calls.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        applyEditor(editor);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        applyEditor(editor);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        applyEditor(editor);
    }
}
