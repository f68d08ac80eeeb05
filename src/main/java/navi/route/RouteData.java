/*
 * Mutable route record with public fields: sections, point lists, ids, total and remaining
 * distance and time, a traffic flag, the passed index and the destination.
 */
package navi.route;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    /**
     * Sentinel for passedIndex meaning no index is set.
     */
    public static final int INVALID_INDEX = -1;

    /**
     * Unlike the other lists, nodes and points start as null, so assign them before use.
     */
    public ArrayList<RouteSection> nodes;
    /**
     * ArrayList<RouteSectionWithName>
     */
    public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    /**
     * ArrayList<LatLng>
     */
    public ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
    public ArrayList<LatLng> points;
    public ArrayList<LatLng> shapePoints = new ArrayList<LatLng>();
    public ArrayList<Long> ids = new ArrayList<Long>();
    public int distance;
    public boolean hasTraffic = false;
    public int passedIndex = INVALID_INDEX;
    public LatLng destination = null;

    public String routeName;

    public int remainTime = 0;

    public int remainDistance = 0;
}
