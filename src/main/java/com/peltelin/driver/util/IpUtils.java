/*
 * Gives the textual host address of an InetAddress, or null when the address is null.
 */
package com.peltelin.driver.util;

import java.net.InetAddress;

public final class IpUtils {
    public static String toIpString(InetAddress address) {
        return address == null ? null : address.getHostAddress();
    }
}
