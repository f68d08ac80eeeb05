package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrefs {
    public static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public BasePrefs(Context ctx) {
        String name = getPrefsName();
        if (TextUtil.isEmpty(name)) {
            name = this.getClass().getSimpleName();
        }
        preferences = ctx.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    /**
     * @return preferences store name
     */
    public abstract String getPrefsName();


    public void clear() {
        editor.clear().apply();
    }

    /**
     * get a long value
     */
    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    /**
     * get a boolean value
     */
    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    /**
     * get a int value
     */
    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    /**
     * get a string value
     */
    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
