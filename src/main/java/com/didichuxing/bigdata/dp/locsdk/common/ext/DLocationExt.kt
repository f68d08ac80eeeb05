/*
 * Validity checks for DLocation: one flags NaN in position, accuracy, bearing or speed; the other
 * rejects the (0,0) point and coordinates beyond ±180 longitude or ±90 latitude.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isNaNError() : Boolean {
    return this.latitude.isNaN()
            || this.longitude.isNaN()
            || this.accuracy.isNaN()
            || this.bearing.isNaN()
            || this.speed.isNaN()
}


fun DLocation.isLocCorrect() : Boolean {

    val lon = longitude
    val lat = latitude

    //（0，0）点过滤
    if (lon == 0.0 && lat == 0.0) {
        return false
    } else if (lon > 180.0) {
        return false
    } else if (lat > 90.0) {
        return false
    } else if (lon < -180.0) {
        return false
    } else if (lat < -90.0) {
        return false
    }
    // Bounds are inclusive, and NaN coordinates also reach here because every comparison with NaN
    // is false.
    return true
}
