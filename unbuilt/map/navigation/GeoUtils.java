/*
 * Converts between degree coordinates and points stored as integer millionths of a degree, and
 * measures the path length along a list of coordinates between two indices.
 */
package map.navigation;

import listener.LegacyListener;
import map.listener.LocationRecord;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

import geo.DistanceHelper;

import java.util.List;

public class GeoUtils {
    public static LocationRecord locationRecord;
    public static boolean enabled;
    public static int state;
    public static int mode = 1;

    @Deprecated
    public static void setLegacyListener(LegacyListener l) {
    }

    public static GeoPoint toGeoPoint(double lat, double lng) {
        // Scales degrees by one million and truncates toward zero, so 1.5 becomes 1500000.
        return new GeoPoint((int) (lat * 1e6), (int) (lng * 1e6));
    }

    public static LatLng toLatLng(GeoPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1.e6);
    }

    public static GeoPoint fromLatLng(LatLng latLng) {
        return new GeoPoint((int) (latLng.latitude * 1e6), (int) (latLng.longitude * 1e6));
    }

    public static float distanceBetween(List<LatLng> points, int startIndex, int endIndex) {
        // A null list or a negative or out-of-range index gives a distance of 0 instead of
        // failing.
        if (points == null || startIndex < 0 || endIndex < 0
                || points.size() <= startIndex
                || points.size() <= endIndex) {
            return 0;
        }
        float distance = 0;
        // Start always becomes the larger index and end the smaller: for indices 1 and 3,
        // direction is -1, start is 3 and end is 1.
        int direction = startIndex < endIndex ? -1 : 1;
        int start = direction == 1 ? startIndex : endIndex;
        int end = direction == 1 ? endIndex : startIndex;
        // Walks backward summing each segment, here 3 to 2 and 2 to 1; equal indices skip the loop
        // and give 0.
        while (start > end) {
            distance += DistanceHelper.distance(points.get(start), points.get(start - 1));
            start--;
        }
        return Math.abs(distance * direction);
    }
}
