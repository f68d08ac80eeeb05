/*
 * An immutable pair of latitude and longitude; DIDILocationManager builds one from a platform
 * Location.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * A position the device reported.
 */
public class DIDILocation {
    private final double latitude;
    private final double longitude;

    public DIDILocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
