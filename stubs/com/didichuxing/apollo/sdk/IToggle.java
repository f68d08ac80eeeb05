// Stand-in for the remote-toggle SDK's toggle; member names are kept as the callers use them.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class IToggle {

    private final JSONObject setting;

    IToggle(JSONObject setting) {
        this.setting = setting;
    }

    /** Whether the toggle is on. */
    public boolean nrefdehdeftinuapklyq() {
        return setting != null && setting.optBoolean("allow");
    }

    /** The toggle's experiment, or null when it has none. */
    public IExperiment nrefdehdeftinutdrvkjfs() {
        return nrefdehdeftinuapklyq() ? new IExperiment(setting) : null;
    }
}
