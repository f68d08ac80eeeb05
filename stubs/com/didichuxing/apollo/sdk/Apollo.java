// Stand-in for the remote-toggle SDK (not served by any registry). Toggles are answered
// from settings: the system property "apollo.<name>" holds
// {"allow":true,"params":{...}}; a toggle with no setting is off and has no experiment.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class Apollo {

    /** Adds a cache listener; the settings are always loaded, so it is told at once. */
    public static void nrefdehdeftinuapklyq(OnCacheLoadedListener listener) {
        listener.nrefdehdeftinutronxo();
    }

    /** Removes a cache listener. */
    public static void nrefdehdeftinunpggvxxfs(OnCacheLoadedListener listener) {
    }

    public static IToggle getToggle(String name) {
        String setting = name == null ? null : System.getProperty("apollo." + name);
        JSONObject json = null;
        if (setting != null) {
            try {
                json = new JSONObject(setting);
            } catch (JSONException ignored) {
            }
        }
        return new IToggle(json);
    }
}
