/*
 * Reads the active network's capabilities from the app context's ConnectivityManager and reduces
 * them to one label.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.didi.sdk.business.api.AppContextProvider;

/**
 * The kind of network the device uses now: "wifi", "mobile", "other" or "none".
 */
public class NetworkUtil {

    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContextProvider.getInstance().getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives null here, and the check below reports that as none.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports
        // wifi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "other";
    }
}
