/*
 * Declares what a navigation map view offers: drawing, highlighting and clearing routes, placing
 * and styling the car marker, switching layers such as traffic, lanes, bubbles and labels, and
 * steering or locking the camera. A DidiMap is handed in through setMap or initMap and returned by
 * getDidiMap. Routes come in as LatLng lists or RouteInfo objects and are later addressed by route
 * ids. The interface also fixes shared constants for view modes, route padding and a car icon file
 * name.
 */
package navi.engine;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.Area;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.Overlay;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.Polyline;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import m3.NaviStatus;
import z2.RouteModel;

public interface NaviView {
    /**
     * The car position can be set from a LatLng here, from a DataListener record in
     * updateCarPosition, or from GPS points in setGpsPoint and updateGps; getCarPosition and
     * getMatchedPoint read positions back.
     */
    void setCarPosition(LatLng latLng);
    void setCarMarkerVisible(boolean visible);
    void setPadding(int left, int top, int right, int bottom);
    void clearRoute();
    void showRouteProgress(long routeId, long totalTime, int totalDistance);
    void setRouteVisible(boolean visible);
    void setTrafficVisible(boolean visible);
    boolean isCarLocked();
    void setBubblesVisible(boolean visible, LableMarkerManager.BubblesSwitch bubbleSwitch);
    boolean isMapLoaded();
    void resetView();
    boolean isFollowingCar();
    void setFollowCar(boolean follow);
    int getMode();
    void hideCarMarker();
    /**
     * The car icon can be given as raw bytes here, by file name in setCarIconName, by resource id
     * in setCarIconRes or as a BitmapDescriptor in setCarMarkerBitmap.
     */
    void setCarIcon(byte[] icon);
    void setCompassEnabled(boolean enabled);
    void setScaleVisible(boolean visible);
    void setLocked(boolean locked);
    void startAnimation();
    void setEta(long eta, long duration);
    void setNightMode(boolean nightMode);
    Polyline getRouteLine();
    /**
     * focusIndex is an int, unlike the long route ids that highlightRoute and focusRoute take.
     */
    void drawRouteLine(List<LatLng> points, List<Marker> stops, int focusIndex);
    int getZoomLevel();
    void setZoomEnabled(boolean enabled);
    void showLanes(List<RouteModel.Lane> lanes);
    void hideLanes();
    void setLaneVisible(boolean visible);
    void updateLanes(List<RouteModel.Lane> showLanes);
    void setRotateEnabled(boolean enabled);
    void showRoute(RouteInfo route, boolean fitBounds, boolean isAllRoute);
    LatLng[] getMapBoundPoints();
    void setSatellite(boolean enable);
    void reset();
    void showOverview();
    void setAutoZoom(boolean enabled);
    Polygon addRouteOverlay(RouteInfo routeInfo, boolean focus);
    void updateCarPosition(map.listener.DataListener dataListener);
    void resetCarPosition();
    LatLng getCarPosition();
    List<Rect> getCollideRects();
    DidiMap getDidiMap();
    LatLng getMatchedPoint();
    int getNaviBarHight();
    LatLngBounds getRouteBounds(List<LatLng> points);
    void setGpsPoint(map.listener.GpsPoint gpsPoint);
    void setMap(DidiMap didiMap);
    void hideAvoidJamSelectRouteScene();
    void highLightAvoidJamMapLine(long routeId);
    void setCarIconName(String name);
    void setSmoothMove(boolean enabled);
    void showCarMarker();
    void updateCarMarker();
    void refreshMap();
    void setBuildingsVisible(boolean visible);
    void setMapListener(DidiMap.MapListener listener);
    void setRoadNameVisible(boolean visible);
    void clearMarkers();
    void fitBounds(List<DidiMap.ViewBounds> viewBounds, Rect insets);
    void setGridVisible(boolean visible);
    void clearBubbles();
    void naviMissionDialogDisMiss();
    void naviMissionDialogShow(long missionId);
    void notifyBigShow(boolean show, float ratio);
    void notifyTrafficDialogShow(long routeId, boolean show);
    void setIconVisible(boolean visible);
    void clearRouteCache();
    boolean isInView(LatLng latLng);
    void setRouteWithMarkers(List<LatLng> points, List<Marker> stops);
    void setBubbleEnabled(boolean enable, LableMarkerManager.BubblesSwitch bubbleSwitch);
    boolean isTrafficEnabled();
    void setTrafficLightVisible(boolean visible);
    void resetMap();
    boolean isCarOnRoute();
    void setAvoidJamEnabled(boolean enable);
    void clearCarTrack();
    void setCameraFollow(boolean follow);
    void setAutoRotate(boolean enabled);
    @NonNull NaviStatus getNaviStatus();
    void setSpeedVisible(boolean visible);
    void setLogoMargin(int left, int bottom);
    void initMap(DidiMap map, boolean isPortrait);
    void setRouteBubbleVisible(boolean visible);
    List<Marker> getMarkers();
    boolean isDestinationVisible();
    void setRouteStyle(int style, boolean isDarkMode);
    void setAoiVisible(boolean visible);
    void setRouteLineVisible(boolean visible);
    boolean isRouteShown();
    Overlay getOverlay();
    void initOverlays();
    void highlightRoute(long routeId);
    void refreshRoute();
    void setZoomAnimation(boolean enabled);
    void setTrafficBarVisible(boolean visible);
    void resetRouteAnimation();
    void setRoutePoints(List<LatLng> points);
    void setTilt(float tilt);
    void setCompassVisible(boolean visible);
    /**
     * routeId is an int here while highlightAvoidJamMapLine and the other route calls take a long,
     * so a caller holding a long id needs an explicit cast, which drops the high bits of values
     * outside the int range.
     */
    void showAvoidJamRoutes(int routeId, List<NavRouteAvoidInterInfo> avoidJamRoutes);
    void setAvoidJamVisible(boolean visible);
    void setCarIconRes(int resId);
    void setTrafficDetailVisible(boolean visible);
    void setLabelVisible(boolean visible);
    void clearTrafficEvents();
    void setPivot(float x, float y);
    void focusRoute(long routeId);
    void setOverviewEnabled(boolean enabled);
    void showTraffic();
    void setRouteLayer(int layer);
    void setGuideVisible(boolean visible);
    void updateRouteOverlay(long routeId, int focus);
    void setEngineActive(boolean active);
    void setSpeakEnabled(boolean enable);
    void setProgressVisible(boolean visible);
    boolean isLaneHighlighted(int params);
    void setLocationMarkerVisible(boolean visible);
    void onDestroy();
    void updateGps(map.listener.GpsPoint point);

    void setMapGesture(boolean enable);

    void setDragEnabled(boolean enable);

    void restoreCamera();

    void clearTraffic();

    void setCameraLock(boolean albumAnimation, boolean bNAheadAnimation);

    void removeFromMap();

    void setShowCamera(boolean enable);

    void set3D(boolean b);

    void setCarMarkerBitmap(BitmapDescriptor carMarkerBitmap);

    void setCarMarkerZIndex(float zIndex);

    void setDestinationAOI(Area aroundMapAreas);

    void setElementsInDestBestView(Map<Marker, Integer> markerDistMap, boolean cancel);

    void setGuideInfo(NaviPoi fromPoi, String did);

    void setGuidelineDest(LatLng latLng);

    void setLandScapeView(boolean enable);

    void setMapVisibility(boolean visible);

    /**
     * Takes x and y proportions as floats; setNaviFixingProportion2D is the separate setter of the
     * same shape for the 2D view.
     */
    void setNaviFixingProportion(float fixingProportionX, float fixingProportionY);

    void setNaviFixingProportion2D(float fixingProportionX2D, float fixingProportionY2D);

    void setNaviMissionListener(NaviMissionListener naviMissionListener);

    /**
     * Parameters run right, left, top, bottom, unlike setPadding and zoomAndOverview which take
     * left, top, right, bottom, so arguments in the usual order land on the wrong sides.
     */
    void setNavigationLineMargin(int naviRight, int naviLeft, int naviTop, int naviBottom);

    /**
     * Same right, left, top, bottom order as setNavigationLineMargin.
     */
    void setNavigationLineMargin3DOffset(int naviRight, int naviLeft, int naviTop, int naviBottom);

    void setNavigationLineWidth(int navigationLineWidth);

    void setRouteNameVisible(boolean hidden);

    void setTrafficGuideBarn(double trafficGuideMetric, PointF pointScreen, PointF endPointMap, double ratio);

    void setTrafficGuideIconState(boolean showOrNot);

    void setUseDefaultRes(boolean useDefaultRes);

    void stopAnimation();

    void stopNavi();

    void resetTrafficLayer();

    void setRouteId(long routeId);

    void updateDefaultPosition(LatLng latLng, float v);

    void updateRouteAvoidIconState(long routeId, int serverPoint, boolean isRouteSelected);

    void setRouteAvoidIcon(int avoidJamViewResId);

    LatLng getDestination();

    boolean isEnabled();

    void clearRouteLine();

    void setRouteVisibleOnMap(boolean visible);

    /**
     * Padding here follows the left, top, right, bottom order of setPadding.
     */
    void zoomAndOverview(List<Marker> markerList, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    void zoomToLeftRoute(List<LatLng> points, List<Marker> stops);

    void zoomToLeftRoute2D();

    void zoomToNaviRoute();

    /**
     * The first three mode codes are 1, 2 (1 << 1) and 4 (1 << 2), each a single bit; getMode
     * returns a plain int and is not tagged with the Mode annotation.
     */
    int MODE_NORMAL = 1;
    int MODE_2D       = 1 << 1;
    int MODE_3D       = 1 << 2;
    /**
     * MODE_OVERVIEW is 3, the same value as MODE_NORMAL | MODE_2D (1 | 2), so testing a mode with
     * & MODE_2D gives 2 for both MODE_2D and MODE_OVERVIEW; comparing with == tells them apart.
     */
    int MODE_OVERVIEW = 3;

    /**
     * Interface fields are implicitly public static final, so this 15 and the other constants are
     * fixed for every implementation.
     */
    int ROUTE_PADDING = 15;

    /**
     * An icon file name constant, usable with setCarIconName, which takes a String name.
     */
    String CAR_ICON_NAME = "navi_marker_location_new.png";

    /**
     * SOURCE retention discards the annotation after compilation, so reflection cannot read it;
     * with an empty body it carries no values and only labels code for readers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Mode {
    }
}
