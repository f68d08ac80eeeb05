/*
 * Returns one id per installation. The first call makes a random UUID and stores it under "oid" in
 * the "identity" storage, and later calls read that stored id back.
 */
package identity;

import com.didi.sdk.business.api.StorageManager;

import java.util.UUID;

/**
 * This installation's id: made once and kept in the app's storage.
 */
public class OidManager {
    private static final OidManager INSTANCE = new OidManager();

    public static OidManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two first calls at the same moment can't each make and store a
     * different id.
     */
    public synchronized String getOid() {
        StorageManager.Storage storage = StorageManager.getInstance().getStorage("identity");
        String oid = storage.getString("oid", "");
        if (oid.isEmpty()) {
            oid = UUID.randomUUID().toString();
            storage.putString("oid", oid);
        }
        return oid;
    }
}
