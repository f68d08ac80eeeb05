/*
 * Read-only contract for one route: its id, time and distance totals, several point lists, way
 * points, road names, traffic levels and toll and highway flags.
 */
package app.route;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface RouteInfo {

	String getRouteId();

	int getTime();

	int getDistance();

	String getRouteName();

	com.didi.common.map.model.nrefdehdeftinunpggvxxfs_2.nrefdehdeftinurhxtjd_2[] getSegments();

	List<LatLng> getRoutePoints();

	String getDescription();

	List<WayPoint> getWayPoints();

	List<String> getRoadNames();

	/**
	 * Maps a given index to a route index; how it does so is left to each implementation.
	 */
	int getRouteIndexAt(int index);

	LatLng getEndPoint();

	LatLng getStartPoint();

	List<Integer> getTrafficLevels();

	List<LatLng> getPathPoints();

	boolean isTollRoute();

	boolean isHighway();

}
