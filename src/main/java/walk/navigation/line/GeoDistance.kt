package walk.navigation.line

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Calculate the Distance form/to Geo.
 * it dependent on the library com.didi.sdk.walknavigationline
 *
 */
object GeoDistance {

    /**
     * Calculate the Distance form/to LatLng.
     *
     * @param point1 [LatLng]
     * @param point2 [LatLng]
     * @return Distance
     */
    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        // A null point gives 0.0, the same result as two identical points, so callers cannot tell
        // the two cases apart.
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val dLat = toRadians(point2.latitude - point1.latitude)
        val dLng = toRadians(point2.longitude - point1.longitude)
        val fromLatInRadians = toRadians(point1.latitude)
        val toLatInRadians = toRadians(point2.latitude)

        // Haversine formula
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLng / 2) * sin(dLng / 2) * cos(fromLatInRadians) * cos(toLatInRadians)
        // c is the central angle between the points, in radians.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Radius of earth in kilometers
        val radius = 6371.0
        // Kilometres times 1000 gives metres: points one degree of latitude apart give c ≈
        // 0.017453 and about 111195 m.
        return radius * c * 1000
    }

    /**
     * Calculate the Distance form/to Geo.
     *
     * @param point1 [DoubleGeo]
     * @param point2 [DoubleGeo]
     * @return Distance
     */
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        // Same null rule and formula as the LatLng overload; the result is also in metres.
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val dLat = toRadians(point2.lat.toDouble() - point1.lat)
        val dLng = toRadians(point2.lng.toDouble() - point1.lng)
        val fromLatInRadians = toRadians(point1.lat.toDouble())
        val toLatInRadians = toRadians(point2.lat.toDouble())

        // Haversine formula
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLng / 2) * sin(dLng / 2) * cos(fromLatInRadians) * cos(toLatInRadians)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Radius of earth in kilometers
        val radius = 6371.0
        return radius * c * 1000
    }

    /**
     * Convert the degrees to radians.
     *
     * @param degrees degree
     * @return radians
     */
    private fun toRadians(degrees: Double): Double {
        return degrees * Math.PI / 180
    }

}
