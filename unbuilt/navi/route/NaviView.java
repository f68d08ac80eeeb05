/*
 * Declares what a navigation view exposes on top of navicore.NaviBase: binding to a DidiMap or
 * MapView, showing and moving the car marker, and drawing the route with via points, traffic,
 * traffic lights and road names. It also declares a start, pause, resume, stop and simulate
 * lifecycle with matching state queries. buildRoute turns a RouteData into the Route type that
 * switchRoute and setAlternativeRoutes accept, which links this contract to the route data classes
 * in the same package. Only signatures are given, so call order and threading are left to each
 * implementation.
 */
package navi.route;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.nrefdehdeftinuegwdy_2;
import com.didi.map.outer.model.nrefdehdeftinunpggvxxfs_2;

import map.listener.GpsPoint;
import map.listener.LocationRecord;
import map.listener.NaviCallback;
import map.listener.Route;

import java.util.List;

public interface NaviView extends navicore.NaviBase {
    public void setRouteTag(String _str);

    public void arriveDestination();

    public void setTrafficVisible(boolean enable);

    public void setNaviStatusListener(navicore.NaviListener listener);

    /**
     * attachMap and bindMap share one signature, a DidiMap plus a boolean, and this contract does
     * not fix the boolean's meaning.
     */
    public void attachMap(DidiMap didiMap, boolean flag);

    public void setNaviCallback(NaviCallback listener);

    public nrefdehdeftinuegwdy_2 getCarMarker();

    public LatLng getCarPosition();

    public int getNaviBarHight();

    public void setBarHeight(int height);

    public void setRoadNames(List<String> list);

    /**
     * Adds an int flag to the point and degree inputs that the deprecated updateDefaultPosition
     * takes.
     */
    public void moveCarTo(LatLng latLng, float degree, int flag);

    public List<DoublePoint> getRouteGeoPoints();

    public boolean isMapReady();

    public void updateCarPosition(LatLng point, int index, int offset, float degree);

    public long getViewId();

    public void setLocationRecord(LocationRecord locationRecord);

    public boolean isNearRoute(LatLng point);

    public boolean hasRoadName(String name);

    public void setZoomLevel(int level);

    public boolean isSimulating();

    public void setOverviewEnable(boolean enable);

    public boolean isArrived();

    /**
     * Sets only top and bottom padding, unlike setNavigationLineMargin, which takes all four
     * sides.
     */
    public void setPadding(int top, int bottom);

    public void bindMap(DidiMap map, boolean flag);

    public void bindMapView(MapView mapView);

    public void showCarMarker(DidiMap didiMap, LatLng point, float degree);

    public boolean isNaviRunning();

    public void setCarIcon(com.didi.map.outer.model.nrefdehdeftinutdrvkjfs_2 drawable);

    public void setCompassEnable(boolean enable);

    public boolean isPaused();

    public void setStartInfo(GpsPoint point);

    public void setDataDirectory(String dirName);

    public void setTrafficLightEnable(boolean enable);

    public void clearOverlay();

    public void setOnMapLoadedListener(DidiMap.nrefdehdeftinuqpbwxo_2 listener);

    public void setRoutePoints(List<LatLng> pointList);

    /**
     * Returns a float from a list of LatLng plus a second list of another point type;
     * zoomToLeftRoute takes the same pair of lists.
     */
    public float getRouteDistance(List<LatLng> pointList, List<nrefdehdeftinunpggvxxfs_2> pointList2);

    public void clearCache();

    public float getPathLength(List<LatLng> routePoints);

    public void setViaPoints(List<LatLng> pointList);

    public void resetViewConfig();

    public void setRouteVisible(boolean visible);

    public void pauseNavi();

    public void setNightMode(boolean enable);

    /**
     * The int is passed as a priority alongside the notice text; how priorities compete is left to
     * implementations.
     */
    public void setNoticeText(String _str, int _priority);

    public void switchRoute(Route _route, boolean _mode);

    public void resumeNavi();

    public void setRouteOverlayEnable(boolean enable);

    /**
     * The one method here that takes RouteData; its Route result fits switchRoute and
     * setAlternativeRoutes.
     */
    public Route buildRoute(RouteData routeData);

    public void onResume();

    /**
     * Takes the current route and its alternatives as separate arguments.
     */
    public void setAlternativeRoutes(Route _route, List<Route> _routeList);

    public void removeFromMap();

    public void set3D(boolean enable);

    public void setCarMarkerBitmap(com.didi.map.outer.model.nrefdehdeftinutdrvkjfs_2 drawable);

    public void setMapView(MapView mapView);

    public void setMarkerOvelayVisible(boolean enable);

    public void setNavigationLineMargin(int left, int top, int right, int bottom);

    public void setNavigationLineWidth(int width);

    public void setTrafficData(com.didi.navi.outer.json.nrefdehdeftinuihsaxhzj_2 trafficData);

    public void setTrafficEventData(byte[] data);

    public void setUseDefaultRes(boolean enable);

    public void simulateNavi();

    public void startNavi();

    public void stopNavi();

    public void stopSimulateNavi();

    /**
     * Deprecated, so callers get compiler warnings; moveCarTo takes the same point and degree
     * inputs.
     */
    @Deprecated
    public void updateDefaultPosition(LatLng point, float degree);

    public void zoomToLeftRoute(List<LatLng> route, List<nrefdehdeftinunpggvxxfs_2> dashLine);

    public void zoomToNaviRoute();
}
