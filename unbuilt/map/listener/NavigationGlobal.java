/*
 * Keeps process-wide navigation state in public static fields that callers set either directly or
 * through setters, and most setters first log the new value through HWLog. Some values are stored
 * outside this class: the nav version in GeoUtils.step, the sctx flag in GeoUtils.enabled, and the
 * log path, account id and logger in LogManager or HWLog. Session, trace and span ids are built
 * from MapUtil.getDDFP, the current time and a random number, then hashed. The nested NavTracker
 * remembers the trip identifiers given at navigation start. It attaches them, with its own trace
 * id, to the route and navigation events it later sends to Omega.
 */
package map.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.HashUtils;
import com.didi.hawaii.utils.RingBuffer;
import com.didi.hawaii.utils.StringUtils;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import map.navigation.GeoUtils;
import keep.ClassKeep;
import keep.FieldKeep;
import keep.MethodKeep;
import keep.MethodRule;
import logging.LogManager;
import logging.NavigationLogger;
import reporting.ErrorReporter;

/**
 * 全局静态变量
 */
@MethodRule(methodModifiers = 1, methodReg = "set\\w*")
@ClassKeep
public class NavigationGlobal {

    /**
     * Static Context reference with the static-field-leak lint check suppressed; no setter exists
     * here, so callers assign it directly.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String accountId;

    /**
     * Starts empty and is replaced by generateSessionId with a 32-character upper-case hex MD5
     * string.
     */
    public static String sessionId = "";

    public static String driverTicket = "YOUR_DRIVER_TICKET";

    public static boolean guideLineOpen = true;

    public static boolean showLaneHovGray = true;

    public static boolean dynamicRouteOpen = false;

    public static boolean hkMacauMode;

    public static String orderId = "";

    /**
     * Starts at 0,0 until assigned; getCurrentPosition hands back this same LatLng reference
     * rather than a copy.
     */
    public static LatLng currentPosition = new LatLng(0.0, 0.0);

    public static LatLng destinationPosition = new LatLng(0.0, 0.0);

    public static int navigationStatus = 0;

    public static String routeId = "";

    public static String traceId = "";

    public static int navMode;

    public static long routeStartTime;

    public static long sessionStartTime;

    /**
     * Event names that the NavTracker methods pass to Omega; the inner class reads them
     * unqualified.
     */
    @FieldKeep
    public static final String routeRequestEvent = "map_nav_route_request";

    @FieldKeep
    public static final String routeSuccessEvent = "map_nav_route_success";

    @FieldKeep
    public static final String routeFailEvent = "map_nav_route_fail";

    @FieldKeep
    public static final String navStartEvent = "map_nav_start";

    @FieldKeep
    public static final String navSuccessEvent = "map_nav_success";

    @FieldKeep
    public static final String navExitEvent = "map_nav_exit";

    /**
     * Replaced wholesale by setOmegaMap, which stores the caller's map reference, so this default
     * empty map is dropped on the first set.
     */
    public static Map<String, Object> omegaMap = new HashMap<>();

    public static long lastLocationTime;

    public static long lastGpsTime;

    /**
     * Shared cache of GPS points, created with capacity 20; addGpsPoint appends, getGpsPoints
     * reads it as a list via toList, and clearGpsPoints empties it.
     */
    public static final RingBuffer<GpsPoint> gpsPointCache = new RingBuffer<>(20);

    public static void addGpsPoint(final GpsPoint gpsPoint) {
        gpsPointCache.add(gpsPoint);
    }

    public static void setDriverTicket(final String ticket) {
        HWLog.i("hw", "NavigationGlobal: setDriverTicket");
        // A null ticket is stored as an empty string, so this setter never leaves driverTicket
        // null; the ticket itself is not written to the log.
        driverTicket = ticket == null ? "" : ticket;
    }

    public static boolean getShowLaneHovGray() {
        return showLaneHovGray;
    }

    public static List<GpsPoint> getGpsPoints() {
        List<GpsPoint> ret = gpsPointCache.toList();
        StringBuilder str = new StringBuilder();
        for (GpsPoint g : ret) {
            str.append(g.toString());
            str.append(",");
        }
        // Logs each point's toString followed by a comma, so a non-empty cache gives a line ending
        // in a trailing comma; the list returned is the same one from toList.
        HWLog.i("navsdk", "20 gps points navsdk cache : " + str.toString());
        return ret;
    }

    /**
     * 设置Log生成路径.
     *
     * @param path Log路径
     */
    public static void setLogPath(String path) {
        HWLog.i("hw", "NavigationGlobal: setLogPath (" + path + ")");
        // Only forwards the path to LogManager; nothing is kept in this class, so there is no
        // matching getter here.
        LogManager.setPath(path);
    }

    public static int getNavigationStatus() {
        return navigationStatus;
    }

    /**
     * 设置Omega的参数列表.
     *
     * @param map Omega的参数列表
     */
    public static void setOmegaMap(Map<String, Object> map) {
        HWLog.i("hw", "NavigationGlobal: setOmegaMap (" + map + ")");
        // Keeps the caller's map itself, not a copy, so later changes by the caller are seen
        // through getOmegaMap; passing null makes getOmegaMap return null.
        omegaMap = map;
    }

    /**
     * 获取当前位置.
     *
     * @return 经纬度对象
     */
    public static LatLng getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 为url追加caller_id、span_id和log_id参数.
     *
     * @param url url
     * @return string 构造后的url, url为空时返回null
     */
    public static String buildTrackedUrl(String url) {
        // An empty url returns null before any span id is generated.
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        // log_id is two span ids joined, each from its own call with fresh time and random parts.
        String logId = generateSpanId() + generateSpanId();

        // span_id comes from a third generateSpanId call, so it is computed independently of both
        // halves of log_id; the builder appends each parameter after any query the url already
        // has.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("caller_id", "android.sdk")
                .appendQueryParameter("span_id", generateSpanId())
                .appendQueryParameter("log_id", logId)
                .build();
        HWLog.i("log_id", logId);
        return uri.toString();
    }

    public static String getOrderId() {
        return orderId;
    }

    /**
     * 设置用户ID.
     *
     * @param accountId 用户ID
     */
    @MethodKeep
    public static void setAccountId(final String accountId) {
        // Sets the static field and also pushes the id into LogManager; unlike most setters here
        // it writes no HWLog line.
        NavigationGlobal.accountId = accountId;
        LogManager.setAccountId(accountId);
    }

    /**
     * 是否是sctx.
     *
     * @return GeoUtils.enabled的值
     */
    @Deprecated
    public static boolean isSctx() {
        // Reads the flag from GeoUtils.enabled rather than from a field of this class.
        return GeoUtils.enabled;
    }

    /**
     * 是否是港澳模式.
     *
     * @return true是，false否
     */
    public static boolean isHkMacauMode() {
        return hkMacauMode;
    }

    /**
     * 设置当前导航状态.
     *
     * @param status 参考: navigationStatus
     */
    public static void setNavigationStatus(final int status) {
        HWLog.i("hw", "NavigationGlobal: setNavigationStatus (" + status + ")");
        navigationStatus = status;
    }

    /**
     * 设置引导线开关.
     *
     * @param open true:打开 false:关闭
     */
    public static void setGuideLineOpen(final boolean open) {
        HWLog.i("hw", "NavigationGlobal: setGuideLineOpen (" + open + ")");
        guideLineOpen = open;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setNavVersion(int stepVersion) {
        HWLog.i("hw", "NavigationGlobal: setNavVersion (" + stepVersion + ")");
        // The version lives in GeoUtils.step, which getNavVersion reads back.
        GeoUtils.step = stepVersion;
    }

    /**
     * 获取版本号
     * @return 版本号
     */
    public static String getSdkVersion() {
        return "0.1.8";
    }

    /**
     * 生成span_id
     *
     * @return span_id
     */
    public static String generateSpanId() {
        // Concatenates the device fingerprint, the last six digits of the current time and a
        // six-digit random number, then returns HashUtils.hash of that string.
        String ddfp = MapUtil.getDDFP();
        // Capacity is the fingerprint length plus 12 for the two six-character parts appended
        // below.
        StringBuilder xb = new StringBuilder(ddfp.length() + 12);
        xb.append(ddfp);
        String ts = Long.toString(HWSystem.currentTime());
        // Keeps only the last six characters of the time string, e.g. a time ending in ...654321
        // contributes 654321; the time must have at least six digits, or substring throws.
        xb.append(ts.substring(ts.length() - 6, ts.length()));
        // Math.random() in [0,1) maps to [1,10), and multiplying by 100000 gives 100000 to 999999
        // after the int cast, so this part is always six digits; e.g. 0.5 gives 5.5 * 100000 =
        // 550000.
        xb.append((int) ((Math.random() * 9.0 + 1.0) * 100000.0));
        String sign = xb.toString();

        return HashUtils.hash(sign);
    }

    @Deprecated
    public static void setSctx(final boolean isSctx) {
        // Only logs the value; no field is written, and isSctx reads GeoUtils.enabled instead.
        HWLog.i("hw", "NavigationGlobal: setIsSctx (" + isSctx + ")");
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }

    /**
     * 设置港澳模式.
     *
     * @param hkMacauMode 是否为港澳模式
     */
    public static void setHkMacauMode(final boolean hkMacauMode) {
        HWLog.i("hw", "NavigationGlobal: setGangAoTai (" + hkMacauMode + ")");
        // The parameter shadows the static field, so the assignment must be class-qualified.
        NavigationGlobal.hkMacauMode = hkMacauMode;
    }

    public static void clearGpsPoints() {
        gpsPointCache.clear();
    }

    /**
     * 获取司机ticket.
     *
     * @return 司机ticket
     */
    public static String getDriverTicket() {
        return driverTicket;
    }

    /**
     * 动态开关: 是否打开动态路线
     *
     * @param open true: 打开 false: 关闭
     */
    public static void setDynamicRouteOpen(final boolean open) {
        HWLog.i("hw", "NavigationGlobal: setDynamicRouteOpen (" + open + ")");
        dynamicRouteOpen = open;
    }

    public static int getNavMode() {
        return navMode;
    }

    /**
     * 设置HOV车道是否显示为灰色.
     *
     * @param shouldShowGray true灰色表示
     */
    public static void setShowLaneHovGray(final boolean shouldShowGray) {
        HWLog.i("hw", "NavigationGlobal: setShowLaneHovGray (" + shouldShowGray + ")");
        showLaneHovGray = shouldShowGray;
    }

    /**
     * Holds the identifiers of the current trip and a trace id separate from the outer traceId;
     * inside this class the unqualified names orderId and traceId resolve to these fields, not to
     * the outer fields of the same name.
     */
    public static final class NavTracker {

        public static String driverId = "";
        public static String travelId = "";
        public static String orderId = "";
        public static String tripId = "";
        public static String scene = "";

        /**
         * Set by NavTracker.generateTraceId when a navigation start is tracked, and sent as
         * traceid on the later route and navigation events.
         */
        public static String traceId = "";

        /**
         * 生成traceid
         *
         */
        public static void generateTraceId() {
            // Joins the fingerprint, the current time and the absolute value of a random int, then
            // MD5-hashes and hex-encodes the result.
            String ddfp = MapUtil.getDDFP();
            String ts = String.valueOf((HWSystem.currentTime()));
            int randomInt = Math.abs((new Random()).nextInt());
            String id = ddfp + ts + randomInt;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // Hashes the UTF-8 bytes; MD5 yields 16 bytes, which the loop turns into 32 hex
                // characters.
                byte[] d = md.digest(id.getBytes("UTF-8"));
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < d.length; i++) {
                    int val = d[i];
                    // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; e.g. byte -1
                    // becomes 255 and then ff.
                    if (val < 0) {
                        val += 256;
                    }
                    // Values below 16 need a leading zero to keep two characters per byte, e.g. 10
                    // becomes 0a rather than a.
                    if (val < 16) {
                        builder.append("0");
                    }
                    builder.append(Integer.toHexString(val));
                }
                // Upper-casing happens once after the loop; until this assignment runs, the
                // previous traceId is kept.
                traceId = builder.toString().toUpperCase();
            } catch (Exception ex) {
                // A missing algorithm or encoding is reported and leaves traceId unchanged, so
                // events keep sending the previous value.
                ErrorReporter.report(ex);
            }
        }

        public static void trackNavStart(
                String driverId, String travelId, String orderId, String scene, String tripId) {

            // The parameters shadow the static fields, so each assignment is qualified; the later
            // route, success and exit events reuse these values until the next start.
            NavTracker.driverId = driverId;
            NavTracker.travelId = travelId;
            NavTracker.orderId = orderId;
            NavTracker.tripId = tripId;
            NavTracker.scene = scene;

            // Called after the fields are stored, so the start event and all following events
            // share this freshly generated trace id.
            generateTraceId();
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            trackEventWithParams(navStartEvent, params);
        }

        /**
         * Works like trackNavStart but without a trip: tripId keeps its previous value, and the
         * start event carries no tripid key, though later success and exit events still send the
         * stored tripId.
         */
        public static void trackNavStartNoTrip(
                String driverId, String travelId, String orderId, String scene) {

            NavTracker.driverId = driverId;
            NavTracker.travelId = travelId;
            NavTracker.orderId = orderId;
            NavTracker.scene = scene;

            generateTraceId();
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            trackEventWithParams(navStartEvent, params);
        }

        public static void trackRouteRequestFailed(
                String scene, String errocode, int eventType, String sessionSeq) {
            if (20001 == eventType) {
                // 事件类型20001不上报
                return;
            }
            // errocode is only dereferenced when eventType is 1, so a null code is accepted for
            // other types but throws for type 1.
            if (1 == eventType && errocode.equals("31005")) {
                // 事件类型1且错误码31005时不上报
                return;
            }

            // Identifiers come from the NavTracker statics set at navigation start, so calls made
            // before any start send empty strings.
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("error_code", errocode);
            // Only the magnitude is sent, e.g. -3 is reported as 3, while the log line below keeps
            // the sign.
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", sessionSeq);
            // A null scene falls back to the one stored at navigation start; a non-null scene is
            // sent but not stored.
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", NavTracker.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(routeFailEvent, params);

            HWLog.i(
                    "hw",
                    "trackFirstRouteRequest_Failed:"
                            + "event_type="
                            + eventType
                            + ", error_code="
                            + errocode
                            + ", session_seq="
                            + sessionSeq);
        }

        public static void trackEvent(String event) {
            // Sends the event name alone, without the stored trip identifiers or trace id.
            Omega.trackEvent(event);
        }

        public static void trackNavSuccess(String scene) {
            // Unlike the route events, the navigation success event includes the stored tripId.
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", NavTracker.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(navSuccessEvent, params);
        }

        public static void trackRouteRequest(String scene, int eventType, String sessionSeq) {
            if (20001 == eventType) {
                // 事件类型20001不上报
                return;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", sessionSeq);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", NavTracker.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(routeRequestEvent, params);

            HWLog.i(
                    "hw",
                    "trackFirstRouteRequest_Request:"
                            + "event_type="
                            + eventType
                            + ", session_seq="
                            + sessionSeq);
        }

        public static void trackEventWithParams(String event, Map<String, Object> params) {
            Omega.trackEvent(event, params);
        }

        public static void trackNavExit() {
            // Delegates with a null scene, so the exit event uses the scene stored at navigation
            // start.
            trackNavExitWithScene(null);
        }

        public static void trackRouteSuccess(
                String retCode, String scene, int eventType, String sessionSeq) {
            if (20001 == eventType) {
                // 事件类型20001不上报
                return;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("ret_code", retCode);
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", sessionSeq);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", NavTracker.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(routeSuccessEvent, params);

            HWLog.i(
                    "hw",
                    "trackFirstRouteRequest_Success:"
                            + "event_type="
                            + eventType
                            + ", session_seq="
                            + sessionSeq);
        }

        public static void trackNavSuccess() {
            // A null scene here means the stored NavTracker.scene is sent.
            trackNavSuccess(null);
        }

        public static void trackNavStartNoTrip(String driverId, String travelId, String orderId) {
            // Passes a null scene, which trackNavStartNoTrip stores in NavTracker.scene; later
            // events called without a scene then send null.
            trackNavStartNoTrip(driverId, travelId, orderId, null);
        }

        public static void trackNavExitWithScene(String scene) {
            // Builds the same identifier set as trackNavSuccess, including tripid, and sends it
            // under the exit event name.
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", NavTracker.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(navExitEvent, params);
        }
    }

    /**
     * 设置订单ID.
     *
     * @param orderId 订单ID
     */
    public static void setOrderId(final String orderId) {
        HWLog.i("hw", "NavigationGlobal: setOrderId (" + orderId + ")");
        // Sets only the outer orderId; NavTracker.orderId is a separate field filled by the
        // trackNavStart methods.
        NavigationGlobal.orderId = orderId;
    }

    /**
     * 设置导航日志的Logger
     *
     * @param logger logger
     */
    public static void setNavigationLogger(NavigationLogger logger) {
        HWLog.i("hw", "NavigationGlobal: setNavigationLogger (" + logger + ")");
        // The logger is handed to HWLog.setLogger; nothing is stored in this class.
        HWLog.setLogger(logger);
    }

    public static void generateSessionId() {
        HWLog.i("hw", "NavigationGlobal: setSessionId ()");
        // Uses the same fingerprint, time and random construction and MD5 hex encoding as the
        // trace ids, but the result goes to sessionId; on failure the previous sessionId stays.
        String ddfp = MapUtil.getDDFP();
        String ts = String.valueOf((HWSystem.currentTime()));
        int randomInt = Math.abs((new Random()).nextInt());

        String id = ddfp + ts + randomInt;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(id.getBytes("UTF-8"));

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < d.length; i++) {
                int val = d[i];
                if (val < 0) {
                    val += 256;
                }

                if (val < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(val));
            }
            sessionId = builder.toString().toUpperCase();
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    public static String getTraceId() {
        return traceId;
    }

    /**
     * 生成traceid, 为设备指纹、时间和随机数的MD5大写十六进制串
     */
    public static void generateTraceId() {
        HWLog.i("hw", "NavigationGlobal: setTraceId ()");
        String ddfp = MapUtil.getDDFP();
        String ts = String.valueOf(HWSystem.currentTime());
        int randomInt = Math.abs(new Random().nextInt());
        // Math.abs(Integer.MIN_VALUE) is still negative, so that single value is replaced by 1,
        // keeping a minus sign out of the random part.
        String id = ddfp + ts + (randomInt < 0 ? 1 : randomInt);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(id.getBytes("UTF-8"));

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < d.length; i++) {
                int val = d[i];
                if (val < 0) {
                    val += 256;
                }

                if (val < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(val));
            }
            // This is the outer traceId read by getTraceId, distinct from the NavTracker.traceId
            // sent with the tracked events.
            traceId = builder.toString().toUpperCase();
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    public static int getNavVersion() {
        // Reads the value that setNavVersion wrote into GeoUtils.step.
        return GeoUtils.step;
    }

    public static String getAppKey() {
        return "";
    }

    public static String getRouteId() {
        return routeId;
    }

    public static String getProvider() {
        return "";
    }

    public static boolean isGuideLineOpen() {
        return guideLineOpen;
    }
}
