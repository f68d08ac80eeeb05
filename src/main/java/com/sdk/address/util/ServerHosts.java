/*
 * Holds the remote base URLs; getCommonHost simply returns COMMON_HOST.
 */
package com.sdk.address.util;

/**
 * Remote network request hosts
 */
public class ServerHosts {

    public static final String COMMON_HOST = "https://common.service.example";

    public static final String POI_HOST = "https://poi.service.example";

    public static String getCommonHost() {
        return COMMON_HOST;
    }
}
