/*
 * Plain holder of route inputs: origin, via points, bearing, optional raw data, map centre, zoom,
 * route and view types, a callback and a tag.
 */
package navi.route;

import com.didi.map.outer.model.LatLng;

import map.listener.DataListener;

import java.util.List;

public class RouteOptions {

    public LatLng origin;
    public List<LatLng> viaPoints;
    public float bearing;
    public byte[] data = null;

    public LatLng center;
    public float zoom;
    public int routeType;
    public int viewType;
    public DataListener callback;

    public String tag;
}
