/*
 * Creates one instance lazily around the platform LocationManager and answers with the newest
 * cached fix among the enabled providers, without requesting a new one.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's positions: the last one known to any of its location providers.
 */
public class DIDILocationManager {
    /**
     * volatile is what makes the double-checked creation publish a fully built instance to other
     * threads.
     */
    private static volatile DIDILocationManager instance;
    private final LocationManager locationManager;

    private DIDILocationManager(Context context) {
        // The application context means the singleton holds no activity; only the first caller's
        // context is ever used.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(context);
                }
            }
        }
        return instance;
    }

    /** The newest last-known position of all providers, or null without one or without permission. */
    public DIDILocation getLastLocation() {
        Location newest = null;
        try {
            // getProviders(true) lists only enabled providers.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Picks the newest by fix time and skips null fixes: a gps fix at 1000 ms beats a
                // network fix at 900 ms.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        // Only latitude and longitude are carried over; time, accuracy and provider are dropped.
        return newest == null ? null : new DIDILocation(newest.getLatitude(), newest.getLongitude());
    }
}
