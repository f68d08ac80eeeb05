/*
 * Classifies a failure as a network error by inspecting the text of its direct cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {

    public static boolean isNetworkError(Throwable throwable) {
        if (throwable != null) {
            // Only the immediate cause is checked. A top-level ConnectException with no cause
            // returns false, while a wrapper whose cause prints as "java.net.UnknownHostException:
            // ..." returns true through the substring match.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                String errorMessage = cause.toString();
                if (!TextUtils.isEmpty(errorMessage)) {
                    if (errorMessage.contains("ConnectException")) {
                        return true;
                    } else if (errorMessage.contains("SocketTimeoutException")) {
                        return true;
                    } else if (errorMessage.contains("UnknownHostException")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
