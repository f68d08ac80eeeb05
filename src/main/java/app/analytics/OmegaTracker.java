/*
 * Sends analytics events through the imported Omega.trackEvent, either with a map the caller
 * builds or with a one-entry map built from a key and a value.
 */
package app.analytics;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class OmegaTracker {
    public static final String platform = "android";

    /**
     * A null key or value goes into the HashMap unchanged, since HashMap accepts both.
     */
    public static void trackKeyValue(String eventName, String key, String val) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, val);
        trackEvent(eventName, map);
    }

    public static void trackEvent(String eventName, Map<String, Object> val) {
        Omega.trackEvent(eventName, val);
    }

}
