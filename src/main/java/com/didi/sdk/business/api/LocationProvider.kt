/*
 * Keeps the last position and city in volatile fields. The position is 0,0 and the city empty
 * until they are set.
 */
package com.didi.sdk.business.api

/**
 * The driver's last known place: position and city.
 */
class LocationProvider private constructor() {

    @Volatile
    var cityId: String = ""

    @Volatile
    private var lat = 0.0

    @Volatile
    private var lng = 0.0

    fun getLat(): Double = lat

    fun getLng(): Double = lng

    /**
     * lat and lng are stored as given, with no range check.
     */
    fun update(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }

    companion object {
        private val INSTANCE = LocationProvider()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun current() = INSTANCE
    }
}
