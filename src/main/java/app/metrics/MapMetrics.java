/*
 * Collects first-occurrence times, coordinates and codes from map startup in one shared map, and
 * sends them as a single analytics event. Callers reach the process-wide instance through
 * getInstance and call the record methods as things happen. Each record method writes only if its
 * key is still absent, so the first value wins. reportMapElements runs when called directly or
 * from recordAnnotationUpdate; it fills missing time keys with -1 and tracks the map once per
 * round. reset clears the map and the sent flag so that a new round can be recorded.
 */
package app.metrics;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapMetrics {
    /**
     * Created lazily by getInstance, and one object is then shared by every caller.
     */
    public static MapMetrics instance;
    /**
     * Set once the event has been tracked, and it blocks further sends until reset clears it.
     */
    public boolean reported = false;

    /**
     * Keyed by the string constants below. Values mix Long times, Integer codes and ids, Double
     * coordinates and the launch-type String, so readers must not assume a single value type.
     */
    public Map<String, Object> timings = new HashMap<>();

    /**
     * Synchronized on the class, so two concurrent first calls cannot create two instances.
     */
    public synchronized static MapMetrics getInstance() {
        if (instance == null) {
            instance = new MapMetrics();
        }
        return instance;
    }

    /**
     * Starts a new round. Clearing timings re-enables every first-write guard, and clearing
     * reported lets reportMapElements send again.
     */
    public synchronized void reset() {
        timings.clear();
        reported = false;
    }

    /**
     * Shows the pattern used by the recorders: a null lookup means the key has not been recorded
     * yet, so only the first call stores the current wall-clock time. After reportMapElements has
     * run, this key holds -1, and later calls change nothing until reset.
     */
    public synchronized void recordMapShowTime() {
        if (timings.get(mapShowTime) == null) {
            timings.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitializeTime() {
        if (timings.get(mapInitializeTime) == null) {
            timings.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    /**
     * The guard tests only the type key, so type and time are stored as a pair. A null type leaves
     * the key reading null, so the next call records again and overwrites the launch time.
     */
    public synchronized void recordAppLaunchType(String type) {
        if (timings.get(appLaunchType) == null) {
            timings.put(appLaunchType, type);
            timings.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void guardTimings() {
        if (timings == null) {
            return;
        }
    }

    public synchronized void recordBelriRel(int belriRelId) {
        if (timings.get(belriRel) == null) {
            timings.put(belriRel, belriRelId);
        }
    }

    public synchronized void recordProductId(int productIdInput) {
        if (timings.get(productId) == null) {
            timings.put(productId, productIdInput);
            timings.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * Presence is judged by the latitude key alone, and longitude is always written with it, so
     * the pair is set together or not at all.
     */
    public synchronized void recordPinResult2(double lng, double lat) {
        if (timings.get(pinResultLat2) == null) {
            timings.put(pinResultLat2, lat);
            timings.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        if (timings.get(pinResultLat1) == null) {
            timings.put(pinResultLat1, lat);
            timings.put(pinResultLng1, lng);
        }
    }

    /**
     * Stores the first annotation position with the caller's time, then reports on every call.
     * Only the first report is tracked, so the first annotation update sends the event unless it
     * was already sent. Values recorded afterwards are not in that event unless reset runs.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long updateTime) {
        if (timings.get(annotationUpdateLng) == null) {
            timings.put(annotationUpdateLng, lng);
            timings.put(annotationUpdateLat, lat);
            timings.put(annotationUpdateTime, updateTime);
        }
        reportMapElements();
    }

    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (timings.get(locFirstShowLng) == null) {
            timings.put(locFirstShowLng, lng);
            timings.put(locFirstShowLat, lat);
            timings.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Generic recorder for any key. It logs every call with its time, even repeated ones, but
     * stores only the first. It checks containsKey, so a key that already holds a value, including
     * -1 from a report, is never replaced.
     */
    public synchronized void recordTimestamp(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        EventLogger.log("Track", "%s=%s", key, currentTimeMillis);
        if (!timings.containsKey(key)) {
            timings.put(key, currentTimeMillis);
        }
    }

    public synchronized void recordMapCreateTime() {
        if (timings.get(mapCreateTime) == null) {
            timings.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timings.get(pinResultLat3) == null) {
            timings.put(pinResultLat3, lat);
            timings.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (timings.get(locationPoiResponseCode) == null) {
            timings.put(locationPoiResponseCode, code);
            timings.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int code) {
        if (timings.get(locFirstErrCode) == null) {
            timings.put(locFirstErrCode, code);
            timings.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * Uses the caller-supplied timestamp rather than the clock, so request and response times
     * share whatever time base the caller uses.
     */
    public synchronized void recordPinResponse(double lng, double lat, int errorCode, long timestamp) {
        if (timings.get(pinResponseLng) == null) {
            timings.put(pinResponseLng, lng);
            timings.put(pinResponseLat, lat);
            timings.put(pinResponseState, errorCode);
            timings.put(pinResponseTime, timestamp);
        }
    }

    public synchronized void recordPinRequest(double lng, double lat, long timestamp) {
        if (timings.get(pinRequestLng) == null) {
            timings.put(pinRequestLng, lng);
            timings.put(pinRequestLat, lat);
            timings.put(pinRequestTime, timestamp);
        }
    }

    // Fills missing timings with -1 and tracks the event only once.
    public synchronized void reportMapElements() {
        // Defaults only these ten time keys, and coordinate, code and id keys stay absent if never
        // recorded. For example, with only map_create_time=1000 stored, the event carries it plus
        // nine keys set to -1, stored as Integer rather than Long. The defaults are written on
        // every call, even after sending, which locks those keys against later recorders.
        if (timings.get(mapCreateTime) == null) timings.put(mapCreateTime, -1);
        if (timings.get(mapInitializeTime) == null) timings.put(mapInitializeTime, -1);
        if (timings.get(locFirstShowTime) == null) timings.put(locFirstShowTime, -1);
        if (timings.get(mapShowTime) == null) timings.put(mapShowTime, -1);
        if (timings.get(pinRequestTime) == null) timings.put(pinRequestTime, -1);
        if (timings.get(pinResponseTime) == null) timings.put(pinResponseTime, -1);
        if (timings.get(annotationUpdateTime) == null) timings.put(annotationUpdateTime, -1);
        if (timings.get(addProductIdTime) == null) timings.put(addProductIdTime, -1);
        if (timings.get(locFirstErrTime) == null) timings.put(locFirstErrTime, -1);
        if (timings.get(internalMapInitializedTime) == null) timings.put(internalMapInitializedTime, -1);
        // Repeated calls, such as every annotation update, pass this check only until the first
        // send.
        if (!reported) {
            // The whole map becomes the event attributes, including keys from recordTimestamp,
            // along with the network type. reported is set only after trackEvent returns, so an
            // exception there leaves it false and a later call tries again.
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timings);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }

    /**
     * Map keys. Several of them, such as splashStartTime, have no dedicated recorder here, and
     * recordTimestamp can store any of them.
     */
    public static final String mapCreateTime = "map_create_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mainActivityOnstartTime = "mainactivity_onstart_time";
    public static final String belriRel = "map_vendor";
    public static final String splashStartTime = "splash_start_time";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String productId = "productid";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locFirstErrCode = "loc_first_err_code";
    /**
     * These two values are not used as map keys by any method here.
     */
    public static final String launchTypeHot = "hot";
    public static final String launchTypeCold = "cold";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinRequestTime = "pin_request_time";
    public static final String addProductIdTime = "add_productid_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
}
