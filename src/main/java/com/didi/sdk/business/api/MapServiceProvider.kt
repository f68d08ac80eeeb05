package com.didi.sdk.business.api

/**
 * The map's services.
 */
interface MapServiceProvider {
    /** Where a navigation goes. */
    class NavInfo(val lat: Double, val lng: Double, val title: String?)

    /** A place of an order. */
    class Poi(val lat: Double, val lng: Double, val name: String?)
}
