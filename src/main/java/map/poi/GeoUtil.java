/*
 * Geographic helpers for POI code: a coordinate-system tag per map vendor, coordinate comparison
 * (within a small tolerance or exact), and great-circle distance on a sphere of radius
 * EARTH_RADIUS. All methods are static and share only the two public, non-final constants, so
 * reassigning either one changes every later distance.
 */
package map.poi;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtil {
    public static double EARTH_RADIUS = 6370693.5;
    public static double DEG_TO_RAD = 0.01745329252;

    public static String getCoordType(MapVendor mapType) {
        // Only the GOOGLE vendor gets "wgs84"; every other vendor, null included, gets "gcj02".
        if (mapType == MapVendor.GOOGLE) {
            return "wgs84";
        } else {
            return "gcj02";
        }
    }

    public static boolean isNearlyEqual(LatLng l1, LatLng l2) {
        return null != l1 && null != l2
                && isDoubleNearlyEqual(l1.latitude, l2.latitude)
                && isDoubleNearlyEqual(l1.longitude, l2.longitude);
    }

    public static boolean isDoubleNearlyEqual(double d1, double d2) {
        // 0.00001f is a float literal widened to double, so the tolerance is close to, but not
        // exactly, 1e-5.
        return Math.abs(d1 - d2) <= 0.00001f;
    }

    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * DEG_TO_RAD;
        double radLat2 = lat2 * DEG_TO_RAD;
        double b = (lng1 * DEG_TO_RAD) - (lng2 * DEG_TO_RAD);
        // Spherical law of cosines. Rounding can push s slightly past ±1, where Math.acos returns
        // NaN, so it is clamped below.
        double s = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(b);
        if (s > 1) {
            s = 1;
        } else if (s < -1) {
            s = -1;
        }
        // Central angle times EARTH_RADIUS, so the result is in the radius's unit. Identical
        // points give s = 1 and a distance of 0.
        return Math.acos(s) * EARTH_RADIUS;
    }

    public static boolean isSameCoordinate(RpcPoi poi1, RpcPoi poi2) {
        if (poi1 == null || !poi1.hasValidLocation() || poi2 == null || !poi2.hasValidLocation()) {
            return false;
        }
        // Uses exact == on both axes, unlike isNearlyEqual's tolerance.
        return isExactSameLatLng(new LatLng(poi1.base_info.lat, poi1.base_info.lng)
                , new LatLng(poi2.base_info.lat, poi2.base_info.lng));
    }

    public static boolean isExactSameLatLng(LatLng latLng1, LatLng latLng2) {
        if (latLng1 == null || latLng2 == null) {
            return false;
        }
        return latLng1.latitude == latLng2.latitude
                && latLng1.longitude == latLng2.longitude;
    }

}
