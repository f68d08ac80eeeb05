/*
 * Declares the controller side of navigation on top of navicore.NaviBase: route calculation and
 * rerouting, progress queries such as remaining time and distance, a start, pause, resume, stop
 * and simulate lifecycle, and map, car marker and overlay settings. Callers get results through
 * listener setters, including the nested ProgressListener and RouteResultListener. The shared
 * Route type links this contract to the view contract. Several queries take a viewIndex, and
 * setCurrentIndex selects an index of the same kind. Only signatures are given, so call order and
 * threading are left to each implementation.
 */
package navi.route;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.nrefdehdeftinuegwdy_2;
import com.didi.map.outer.model.nrefdehdeftinunpggvxxfs_2;

import map.listener.GpsPoint;
import map.listener.LocationRecord;
import map.listener.Route;
import maplistener.TrafficPushListener;
import map.listener.TtsListener;
import maplistener.ViewConfig;

import routelistener.RouteCalcListener;
import routelistener.RouteChangeListener;
import routelistener.RouteDataListener;
import routelistener.SpeedListener;

import java.util.List;

public interface NavigationController extends navicore.NaviBase {
    /**
     * The name starts with a capital letter as declared, and implementers must match it exactly to
     * override it.
     */
    public boolean IsMandatoryLocalNav();

    public void arriveDestination();

    public void setAutoRerouteEnable(boolean enable);

    /**
     * Both calculateRoute overloads return a boolean, and one of them targets a specific
     * viewIndex.
     */
    public boolean calculateRoute();

    public boolean calculateRoute(int viewIndex);

    public void clearRoute();

    public boolean forcePassNext();

    public nrefdehdeftinuegwdy_2 getCarMarker();

    public LatLng getCarPosition();

    public Route getCurrentRoute();

    public int getNaviBarHight();

    public long getNaviDestinationId();

    public int getRecentlyPassedIndex();

    public long getRemainTime();

    /**
     * getRemainingDistance and getRemainingTime are looked up per viewIndex, while getRemainTime
     * takes no index and returns a long.
     */
    public int getRemainingDistance(int viewIndex);

    public int getRemainingTime(int viewIndex);

    public String getVersion();

    public void setPlayFlags(boolean first, boolean second);

    public long getRouteId();

    public void setLocationRecord(LocationRecord recorder);

    public boolean isOnRoute(LatLng point);

    public boolean isCalculating();

    public void setCurrentIndex(int viewIndex);

    public boolean isSimulating();

    public void setBroadcastEnable(boolean enable);

    public boolean isArrived();

    public void setViewPadding(int top, int bottom);

    public void attachToMap(DidiMap map, boolean hasCar);

    public void bindMapView(MapView mapView);

    public void showCarMarker(DidiMap didiMap, LatLng point, float degree);

    public boolean isNaviStarted();

    public void resetRoute();

    public void setCarMarkerStyle(com.didi.map.outer.model.nrefdehdeftinutdrvkjfs_2 drawable);

    public boolean isNaviPaused();

    public void setRouteChangeListener(RouteChangeListener listener);

    public void setDataPath(String path);

    public void setTrafficLightEnable(boolean enable);

    public void setRoutePoints(List<LatLng> pointList);

    /**
     * computeRouteDistance takes the same two lists plus an extra int distance.
     */
    public float getRouteDistance(List<LatLng> pointList, List<nrefdehdeftinunpggvxxfs_2> dashLinePointList);

    public void clearCache();

    public float getPathLength(List<LatLng> pointList);

    /**
     * Three setters take point lists: setViaPoints, setWayPoints and setBusUserPoints. Each is
     * declared separately, so implementations decide whether they overlap.
     */
    public void setViaPoints(List<LatLng> pointList);

    public void resetViewConfig();

    public void setRouteVisible(boolean visible);

    public void pauseNavi();

    public void setViewConfig(ViewConfig config);

    public void setNightMode(boolean enable);

    public void switchRoute(Route route, boolean enable);

    public void resumeNavi();

    public void setRouteOverlayEnable(boolean enable);

    public void setRouteCalcListener(RouteCalcListener listener);

    /**
     * The parameter name gives the interval in seconds; handling of zero or negative values is up
     * to implementations.
     */
    public void setRecalcInterval(int intervalSeconds);

    public void removeFromMap();

    public float computeRouteDistance(List<LatLng> pointList, List<nrefdehdeftinunpggvxxfs_2> dashLinePointList, int extraDistance);

    public void set3D(boolean enable);

    public void setAutoChooseNaviRoute(boolean enable);

    public void setBusUserPoints(List<LatLng> pointList);

    public void setCarMarkerBitmap(com.didi.map.outer.model.nrefdehdeftinutdrvkjfs_2 drawable);

    public void setCarMarkerZIndex(float zIndex);

    public void setCrossingEnlargePictureEnable(boolean enable);

    public void setDestinationPosition(LatLng point);

    public void setElectriEyesPictureEnable(boolean enable);

    public void setKeDaXunFei(boolean enable);

    public void setMapView(MapView mapView);

    public void setMarkerOvelayVisible(boolean visible);

    /**
     * Deprecated, so callers get compiler warnings.
     */
    @Deprecated
    public void setMultipleRoutes(boolean enable);

    public void setNavigationLineMargin(int left, int top, int right, int bottom);

    public void setNavigationLineWidth(int width);

    public void setOffRouteEnable(boolean enable);

    /**
     * Unlike most setters here, it returns a boolean that the caller can check.
     */
    public boolean setPassPointNavMode(int request);

    public void setRouteDownloader(com.didi.navi.outer.json.nrefdehdeftinutdrvkjfs_2 downloader);

    public void setStartPosition(GpsPoint point);

    public void setTestData(byte[] data);

    public void setTrafficData(com.didi.navi.outer.json.nrefdehdeftinuihsaxhzj_2 trafficData);

    public void setTrafficDataForPush(byte[] data);

    public void setTrafficForPushListener(TrafficPushListener listener);

    public void setTtsListener(TtsListener listener);

    public void setUseDefaultRes(boolean enable);

    public void setVehicle(String vehicle);

    public void setWayPoints(List<LatLng> pointList);

    public void simulateNavi();

    public void startNavi();

    public void stopCalcuteRouteTask();

    public void stopNavi();

    public void stopSimulateNavi();

    public void setRouteDataListener(RouteDataListener listener);

    public boolean isRouteValid();

    public void updateDefaultPosition(LatLng point, float degree);

    public void setVolume(int volume);

    public void setProgressListener(SpeedListener listener);

    /**
     * The ProgressListener receives float onProgress updates during the request, and the
     * RouteResultListener is registered through its own setter.
     */
    public void requestRoute(List<LatLng> pointList, List<nrefdehdeftinunpggvxxfs_2> dashLinePointList, int algorithm, NavigationController.ProgressListener listener);

    public void setRouteResultListener(NavigationController.RouteResultListener listener);

    public void zoomToLeftRoute(List<LatLng> pointList, List<nrefdehdeftinunpggvxxfs_2> dashLinePointList);

    /**
     * Overload of zoomToLeftRoute that adds an int candidate.
     */
    public void zoomToLeftRoute(List<LatLng> pointList, List<nrefdehdeftinunpggvxxfs_2> dashLinePointList, int candidate);

    public void zoomToNaviRoute();

    /**
     * Callback with a single float progress value; this contract does not fix its range.
     */
    public static interface ProgressListener {
        public void onProgress(float progress);
    }

    /**
     * Callback that pairs a success flag with the resulting Route.
     */
    public static interface RouteResultListener {
        public void onResult(boolean success, Route route);
    }
}
