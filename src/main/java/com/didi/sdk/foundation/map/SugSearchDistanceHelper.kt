/*
 * Checks the straight-line distance from the device's last known location to a picked POI.
 * DistanceChecker stores both ends and measures the distance with GeoDistance, truncated to an
 * Int. It reports through a DistanceCheckCallback built around the listener. MapService is a
 * single-method interface the checker holds.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.map.sug.business.data.POI
import com.didi.map.outer.model.LatLng
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import distance.CheckDistanceModel
import distance.DistanceResultListener
import walk.navigation.line.GeoDistance
import walk.navigation.line.LatLngConverter

/**
 * The distance check of places picked on the suggestion page.
 */
class SugSearchDistanceHelper {

    /** Whether a place this far from the driver may be taken. */
    fun interface MapService {
        fun checkDistance(context: Context, distance: Int, toLocation: LatLng?): Boolean
    }

    /**
     * Measures from the device's last position to the picked place and lets the map service
     * decide; without a position the check fails.
     */
    class DistanceChecker(val mapService: MapService?) : CheckDistanceModel {
        @Volatile
        var fromLocation: LatLng? = null

        @Volatile
        var toLocation: LatLng? = null

        override fun check(context: Context, poi: POI, listener: DistanceResultListener) {
            val to = LatLng(poi.lat, poi.lng)
            // toLocation is set before the location lookup, so it holds the picked place even when
            // the check fails.
            toLocation = to
            val callback = DistanceCheckCallback(null, listener, this, context, poi)
            fromLocation = DIDILocationManager.getInstance(context).lastLocation?.let { LatLng(it.latitude, it.longitude) }
            // With no last location, fromLocation stays null and the failure path runs, so no
            // distance is reported.
            val from = fromLocation ?: return callback.onDistanceCheckFailed()
            callback.onDistanceResult(GeoDistance.distanceBetween(LatLngConverter.toDidiLatLng(from), LatLngConverter.toDidiLatLng(to)).toInt())
        }
    }
}
