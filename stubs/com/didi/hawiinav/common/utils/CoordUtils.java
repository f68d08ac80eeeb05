// Stand-in for the navigation engine's coordinate conversion.
package com.didi.hawiinav.common.utils;

import com.didi.map.outer.model.LatLng;

import y2.GeoPoint;

public class CoordUtils {

    public static GeoPoint convert(LatLng latLng) {
        GeoPoint point = new GeoPoint();
        point.latitude = latLng.latitude;
        point.longitude = latLng.longitude;
        return point;
    }
}
