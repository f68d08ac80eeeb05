/*
 * Contract for a route task: request takes a GpsPoint, a LatLng, a point list and a RouteInfo,
 * while execute and cancel drive the task.
 */
package navi.route;

import com.didi.map.outer.model.LatLng;

import map.listener.GpsPoint;
import map.listener.RouteRequest;

import java.util.List;

public interface RouteTask {
    com.didi.navi.outer.json.nrefdehdeftinutdrvkjfs_2  request(GpsPoint gpsPoint, LatLng latLng, List<LatLng> pointList, RouteInfo routeInfo);

    void cancel();

    void execute();

    RouteRequest getRouteRequest();

}
