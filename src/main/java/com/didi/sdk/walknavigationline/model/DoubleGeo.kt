/*
 * An immutable pair of latitude and longitude as doubles.
 */
package com.didi.sdk.walknavigationline.model

class DoubleGeo(val lat: Double, val lng: Double)
