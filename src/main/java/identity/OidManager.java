package identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.AppContextProvider;

import java.util.UUID;

/**
 * This installation's id: made once and kept in the app's preferences.
 */
public class OidManager {
    private static final OidManager INSTANCE = new OidManager();

    public static OidManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getOid() {
        SharedPreferences preferences = AppContextProvider.getInstance().getAppContext()
                .getSharedPreferences("identity", Context.MODE_PRIVATE);
        String oid = preferences.getString("oid", null);
        if (oid == null) {
            oid = UUID.randomUUID().toString();
            preferences.edit().putString("oid", oid).apply();
        }
        return oid;
    }
}
