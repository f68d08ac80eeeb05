/*
 * Route section: an id, start and end points with their indices, and level and flags that default
 * to zero.
 */
package navi.route;

import com.didi.map.outer.model.LatLng;

public class RouteSection {
    public int sectionId;

    public LatLng startPoint;

    public int startIndex;

    public LatLng endPoint;

    public int endIndex;

    public int level = 0;
    public int flags = 0;
}
