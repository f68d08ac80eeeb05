/*
 * Returns the address's host text, and null for a null address.
 */
package com.peltelin.driver.util;

import java.net.InetAddress;

public final class NetUtils {
    public static String hostAddress(InetAddress address) {
        return address == null ? null : address.getHostAddress();
    }
}
