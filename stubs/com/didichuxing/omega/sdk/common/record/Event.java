// Stand-in for the analytics SDK's event record: a name and its attributes.
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    public final String eventId;
    public final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, Object> values) {
        attrs.putAll(values);
    }

    /** Adds the type of the active network ("none" when offline). */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        Context app = SwarmUtil.getApplication();
        NetworkInfo info = app == null ? null
                : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        attrs.put("net_type", info == null || !info.isConnected() ? "none" : info.getTypeName());
    }

    @Override
    public String toString() {
        return eventId + attrs;
    }
}
