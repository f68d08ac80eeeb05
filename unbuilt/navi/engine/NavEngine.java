/*
 * Declares the navigation engine the guidance layer talks to. It covers querying routes, guidance
 * state, positions and traffic, and configuring voice, display and mode settings. It also takes in
 * data such as traffic events, route tags, pushed strings, voice audio and camera updates. Many
 * queries take a long route id, and getAllRouteIds and getCurrentRouteId return values of that
 * type.
 */
package navi.engine;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import app.route2.RouteConfig;

import map.listener.RouteDetail;

import routematch.MatchedRouteInfo;

import traffic.TrafficInfo;

import guide.RouteData;

import java.util.List;

public interface NavEngine {
    int getNavState();

    boolean setDayNight(boolean b);

    boolean isNavigating();

    boolean hasRoute(long mjoId);

    com.didi.hawiinav.core.enlarge.nrefdehdeftinuidmjnikq_2.nrefdehdeftinuihsaxhzj_2 getEnlargeMap(String s1, boolean s2);

    float getTurnDistancePercent();

    boolean playMannalVoice();

    RouteData.NavPosition getCurrentPosition();

    RouteData.LaneInfo getLaneInfo(long mjoId);

    void setOverviewMode(boolean needOverview);

    RouteDetail.OverlayInfo getOverlayInfo(long mjoId);

    int getTrafficEventState(int routeTrafficEventType);

    void setVolume(int volume);

    TrafficInfo getRemainTrafficInfo(int totalRemainDistance);

    String getEngineVersion();

    String getRouteData(long mjoId);

    String getStatusText();

    void setTrafficEvents(long mjoId, List<TrafficEventRoutePoint> trafficEventList);

    void setWindowMode(int windowMode);

    void configure(RouteConfig config, int voiceMode);

    /**
     * Passes raw audio bytes with an explicit length, together with the voice mode and sample
     * rate.
     */
    void onVoiceData(byte[] data, int length, int voiceMode, int sampleRate);

    void setVoiceAssistantState(int state);

    void playTemporaryVoice(RGTemporaryVoice_t voiceNoticeItem);

    void setTrafficDialogState(long mjoId, boolean isShow);

    void navPushData(int type, String data);

    void setRoadType(int roadType);

    void sendActionToNG(int action);

    boolean isLinkValid(long mjoId, int linkIdx);

    void simTickCountIncrease();

    void setSimTickCountCallBack(boolean on);

    void setMp3PkgDirName(String pkgName);

    RouteInfo getRoute(long mjoId);

    int getRouteType(long mjoId);

    int getRemainDistance(long mjoId);

    String getNGVoiceContent(int type);

    /**
     * Takes two int arrays next to the route id and segment index and returns an int;
     * getSegmentCount answers for the same kind of route id.
     */
    int getSegmentInfo(long mjoId, int segmentIndex, int[] segmentId, int[] type);

    int getSegmentCount(long mjoId);

    String getRouteTag(long mjoId);

    String getRouteDescription(long mjoId);

    String getLogInfo();

    void cancelTemporaryVoice(RGTemporaryVoiceTypeEnum voiceType);

    List<RouteInfo> getRoutes();

    void closeCurrentMJO();

    RouteData.GuideInfo getGuideInfo();

    void showRoute(long mjoId, boolean needShowAll, boolean highlightTraffic);

    void setNGVoicePlayMode(int mode);

    void setSegmentIndexes(long mjoId, int[] segmentIndexArray);

    void stopGuidance();

    List<RouteData.Step> getSteps(long mjoId);

    /**
     * Paired with stopGuidance; isNavigating and getNavState report engine state.
     */
    void startGuidance();

    int getConfigValue(int type);

    int getDistanceToPoint(LatLng selectedPoint, LatLng destPoint);

    RouteData.NavPosition getMatchedPosition();

    void setRouteTags(long mjoId, List<RouteTagKey> routeTagKeys);

    void updateCamera(int datLen, double lon, LatLng coordinates, int nIconMode, double dDistanceToCamera, LatLng pLaneCoordinate, int[] lightStatus);

    int getLinkIndex(long mjoId, int linkIdx);

    List<LatLng> getRoutePoints();

    MatchedRouteInfo getMatchedRouteInfo();

    RGGPSPoint_t getMatchedGpsPoint(long devService);

    String getRouteLabel(long mjoId);

    void setDynamicRouteState(boolean writeJson);

    int getRemainTime(long mjoId);

    void onRouteResult(boolean success);

    List<RouteData.RouteEvent> getRouteEvents(long mjoId);

    boolean isActive();

    void updateTraffic(List<com.didi.navi.outer.json.nrefdehdeftinuihsaxhzj_2.nrefdehdeftinuapklyq_2> traffic);

    long getCurrentRouteId();

    String getRouteExtra(long mjoId);

    int getTrafficLightCount(long mjoId);

    /**
     * Takes an existing route id and returns a long of the same kind as route ids elsewhere in
     * this interface.
     */
    long replaceRoute(long oldMJOId);

    void setMute(boolean isMute);

    /**
     * Takes a start point, an end point and two corner points given as left-bottom and right-top.
     */
    RouteData.RectInfo getRectInfo(LatLng startPoint, LatLng leftBottom, LatLng rightTop, LatLng endPoint);

    long getNativeHandle();

    long getSessionTime();

    List<Long> getAllRouteIds();

    /**
     * Takes a coordinate index and shape offset of the same types MatchedPoint records after
     * matching, plus an int array alongside.
     */
    void updateRoutePosition(LatLng start, LatLng end, int coorIndex, double shapeOffset, int[] result);

    void setNaviMode(int mode);
}
