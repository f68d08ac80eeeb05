/*
 * Holds a fix's mutable numbers plus one extra per class; storing an extra of a class replaces the
 * earlier one.
 */
package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A location fix, with extras (VDR state, GNSS calibration, ...) keyed by their class name.
 */
open class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f
) {
    val dLocationExtraMap: MutableMap<String, Any> = HashMap()

    /**
     * Looks the extra up by the class's name and returns null when it is absent or of another
     * type; an extra is stored under its own class name, so asking for a parent class finds
     * nothing.
     */
    fun <T> getDLocationExtra(type: Class<T>): T? = dLocationExtraMap[type.name]?.let { if (type.isInstance(it)) type.cast(it) else null }

    fun putDLocationExtra(extra: Any) {
        dLocationExtraMap[extra.javaClass.name] = extra
    }

    override fun toString() = "DLocation(lat=$latitude, lng=$longitude, accuracy=$accuracy, bearing=$bearing, speed=$speed)"
}
