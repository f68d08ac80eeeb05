/*
 * Receives each new DLocation from a DLocationPlugin it was given through setLocationListener.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}
