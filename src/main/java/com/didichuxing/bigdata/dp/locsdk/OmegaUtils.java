/*
 * Sends one Omega analytics event about network reachability, carrying the result as 1 or 0, the
 * message, the business state and the app's package name.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class OmegaUtils {

    public static void trackNetworkOnline(boolean online, String message, String bizState, Context context) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("online", online ? 1 : 0);
        attrs.put("message", message);
        attrs.put("biz_state", bizState);
        attrs.put("package", context.getPackageName());
        Omega.trackEvent("locsdk_network_online", attrs);
    }
}
