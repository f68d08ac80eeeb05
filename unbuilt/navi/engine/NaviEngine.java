/*
 * Declares the contract of a navigation engine: it keeps routes keyed by long ids, runs a guidance
 * session, takes position and raw data input, and reports through listeners that callers register
 * on it. Most route queries take a long routeId, but some take a Route object or an int index, so
 * callers need the matching kind of key. Voice, traffic, lane, enlarged-picture and debug
 * behaviour are configured through setters. The interface itself enforces no order between any of
 * its calls.
 */
package navi.engine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.core.engine.car.CarEngineConfig;
import com.didi.hawiinav.core.enlarge.EnlargeManager;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteCache;
import com.didi.navi.outer.json.RouteJson;
import com.didi.navi.outer.json.RouteLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.Route;
import u2.RouteStats;
import w9.RouteListener;
import z9.TrafficInfo;

public interface NaviEngine {
    String getRouteTitle(long routeId);
    void onDestroy();
    int getRouteSegment(long routeId);
    RGGPSPoint_t getGpsPoint(long routeId);
    String getRouteSubtitle(long routeId);
    void setRouteIndex(app.route2.Route route, int index);
    boolean isRunning();
    long getDestinationId();
    /**
     * The two int arrays are shared with the caller by reference, so values an implementation
     * writes into them are visible to the caller after the call.
     */
    int calcRouteSegment(long lastRouteId, int currentRouteID, int[] routeMatchInfo, int[] routeMatched);
    map.listener.ListenerHolder.Result getRouteResult(long routeId);
    boolean setDayNight(boolean night);
    String getDebugInfo();
    void setProgress(int registOrder);
    int getDistance(LatLng latLng1, LatLng latLng2);
    boolean checkRoute(app.route2.Route route, boolean b, int navSpeed);
    void sendActionToNG(int i);
    String getEngineName();
    void setNaviContext(String requestId);
    List<RouteInfo> getRouteInfos();
    void SwitchToRoadType(int roadType, int naviRoadId);
    void setNaviListener(map.listener.NaviListener naviListener);
    /**
     * The payload is an untyped Object, so its runtime type has to match what the implementation
     * expects for the code ek; a mismatch only shows up at run time.
     */
    void sendMessage(int ek, Object o);
    String getNGVoiceContent(int index);
    void resetRoute();
    void setSource(s2.RouteSource source);
    void setDebug(boolean b);
    void setTrafficDialogState(long routeId, boolean show);
    void setLanguage(String language);
    long getLastRouteId();
    void setOverSpeedListener(map.listener.OverSpeedListener listener);
    boolean isMuted();
    int getRecentlyPassedIndex();
    void arriveDestination();

    String getRouteKey();

    /**
     * Starting, pausing, resuming and stopping the session are separate calls, with onDestroy as
     * the final step; none of them returns a status value.
     */
    void startNavi();

    void setDefaultRouteDownloader(RouteLoader loader);

    RouteInfo getRouteInfo(long id);

    void selectRoute(RouteInfo routeInfo, boolean isSelecte);

    float getTurnDistancePercent();

    int getRouteDistance(long routeId);

    boolean isRouteValid(long routeId);

    void removeRoute(long routeId);

    int getRouteLength(Route route);

    void setKeDaXunFei(boolean b);

    void feedData(byte[] dataQFor24, int length, int dataType, int vendor);

    int getRouteCount();

    List<LatLng> getPoints();

    long getCurrentRouteId();

    boolean isRerouting();

    void setRouteCache(List<RouteCache.Entry> entries);

    void setElectriEyesPictureEnable(boolean enable);

    String getRouteTag(long route);

    List<Long> getRouteIdList();

    void setCity(String city);

    void setKeepScreenOn(boolean sKeepScreenOn);

    void setCarConfig(CarEngineConfig mConfig);

    List<Long> getAllRouteIds();

    /**
     * Adds one parsed route with its order id; setRouteData takes a whole list of RouteJson
     * instead.
     */
    void addRoute(RouteJson json, long orderId);

    void setSimSpeed(int progress);

    void setNGVoicePlayMode(int normal);

    String decodeRoute(byte[] dataQFor24, long routeid);

    String getNaviContext();

    void sendVoice(int value, String content, int duration);

    boolean playMannalVoice();

    void setMp3PkgDirName(String mp3PkgDirName);

    List<z2.RouteModel.Guide> getGuides(long routeId);

    void setPassPointNavMode(int passPointNavMode);

    w9.RouteMatchInfo getMatchedRouteInfo();

    ArrayList<x9.TrafficItem> getTrafficItems();

    z2.RouteModel.Status getStatus();

    void setVoiceAssistantState(int state);

    @Nullable
    EnlargeManager.Picture getPicture(@NonNull String id, boolean crossing);

    int getSegmentIndex(long routeId, int index);

    int getSegmentLength(int routeIndex);

    void pauseEngine();

    void setCurrentRoute(Route route);

    void clearCache();

    void navPushData(int ngvoice, String data);

    Route getActiveRoute();

    long getNaviId();

    z2.RouteModel.Detail getRouteDetail(long routeId);

    void closeCurrentMJO();

    Context getContext();

    void clearPoints();

    void setDynamicRouteState(boolean state);

    /**
     * Returns void; outProjection is shared with the caller by reference, so any values the
     * implementation writes there are what the caller reads back.
     */
    void calcProjection(LatLng toPoint, LatLng tailPoint, int lineIndex, double distance, int[] outProjection);

    void setProgressListener(map.listener.ProgressListener progressListener);

    void setEngineEventListener(EngineEventListener engineEventListener);

    /**
     * Like calcProjection, this returns void, and carIndex is the caller-supplied array through
     * which results can be handed back.
     */
    void updatePosition(int deltaX, double deltaTailPoint, LatLng tailPoint, int deltaY, double deltaPoint, LatLng point, int[] carIndex);

    z2.RouteModel.Summary getTripSummary();

    int getRouteIndex(long routeId);

    void resumeEngine();

    void setSegmentIndexes(int[] mSegIndexes);

    Route getLastRoute();

    void stopNavi();

    z2.RouteModel.Trace buildTrace(LatLng lastPoint, LatLng currentPoint, LatLng routeStartPoint, LatLng awayEndPoint);

    int getRouteLevel(long id);

    z2.RouteModel.Summary getRouteSummary();

    void setTrafficEvents(List<TrafficEventRoutePoint> events);

    void setSimTickCountCallBack(boolean value);

    String getVersion();

    void simTickCountIncrease();

    /**
     * Takes the same listener type as setProgressListener; the interface does not say whether the
     * two share one slot.
     */
    void addProgressListener(map.listener.ProgressListener listener);

    void setDidiDriverPhoneNumber(String didiOrderState);

    int getLaneCount(int routeIndex);

    void setSatellite(boolean isDaoHang);

    /**
     * Keys are Long, matching the long routeId parameter of getRouteStats.
     */
    HashMap<Long, RouteStats> getRouteMap();

    RouteStats getRouteStats(long routeId);

    void setDidiOrder(map.listener.LocationRecord locationRecord);

    @Nullable
    TrafficInfo getRemainTrafficInfo(int remainMeter);

    String getRouteName(long routeId);

    void setCrossingEnlargePictureEnable(boolean enable);

    int getRouteStatus(long routeId);

    Route getCurrentRoute();

    void setNeedIncreasePlayPriority(boolean info);

    String getRouteUrl(long routeId);

    void setRouteMode(int mode);

    long getNaviDestinationId();

    long getRouteLongValue(long routeId);

    void setRecording(boolean recording);

    m3.NaviStatus getNaviFlag();

    void setRouteEnabled(long routeId, boolean isRouteSelected, boolean focus);

    int getNearestIndex(int index, LatLng pos);

    void setRouteData(List<RouteJson> data);

    void setRouteListener(RouteListener routeListener);

    /**
     * Tags are given as a list against one long value; setTrafficPoints below has the same
     * long-plus-list shape.
     */
    void setRouteTags(long entryOne, List<RouteTagKey> tagEntryOne);

    void setRouteDownloader(RouteLoader routeDownloader);

    RouteLoader getRouteDownloader();

    List<z2.RouteModel.Lane> getLanes(long routeId);

    void setRerouteEnabled(boolean enabled);

    void setBackgroundMode(boolean mode);

    void setTrafficPoints(long entryOne, List<TrafficEventRoutePoint> entryOne1);

    /**
     * Unlike updatePosition, which takes deltas and points, this takes a GpsPoint together with a
     * status code and a message string.
     */
    void onLocationChanged(map.listener.GpsPoint gpsPoint, int status, String message);

    void setTtsListener(map.listener.TtsListener ttsListener);

}
