/*
 * Holds plain mutable data types as static nested classes, here a scanned Wi-Fi access point with
 * public fields.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Data the location SDK collects.
 */
public class LocDataDef {

    /** A Wi-Fi access point seen in a scan. */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
    }
}
