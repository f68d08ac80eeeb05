// Stand-in for MMKV, whose native code cannot load here: each store is kept for real, in a
// private SharedPreferences file named after its id. Parcelables are kept as Base64 of their
// marshalled Parcel.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    private static Context context;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        // Each id is kept in a private SharedPreferences file, unlike MMKV, which keeps its data
        // in its own memory-mapped files under the directory initialize returns; this stub never
        // writes to that directory.
        return new MMKV(context.getSharedPreferences("mmkv." + id, Context.MODE_PRIVATE));
    }

    public String[] allKeys() {
        return preferences.getAll().keySet().toArray(new String[0]);
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            @SuppressWarnings("unchecked")
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) type.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public MMKV remove(String key) {
        preferences.edit().remove(key).commit();
        return this;
    }

    public void clearAll() {
        preferences.edit().clear().commit();
    }
}
