/*
 * Sends map link exposure events to the Omega analytics SDK. Both event builders fill a parameter
 * map from an optional page context, adding a POI id and the current location when these are
 * available, then pass it to trackEvent. sceneCode turns a scene name into a numeric code for the
 * first event.
 */
package app.tracking;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import app.location.LocationHelper;
import app.mappage.MapPageContext;

public class TrackReporter {
    /**
     * Returns 1 to 4 for the four listed scene names and -1 for anything else; a null scene throws
     * NullPointerException.
     */
    public static int sceneCode(String scene) {
        switch (scene) {
            case "main_page":
                return 1;
            case "wait_rsp_page":
                return 2;
            case "passenger_share_track_page":
                return 3;
            case "departure_confirm_page":
                return 4;
            default:
                return -1;
        }
    }

    public static void trackEvent(String eventName, Map<String, Object> params) {
        Omega.trackEvent(eventName, params);
    }

    public static void trackVioLink(String scene, String searchId, MapPageContext pageContext, String lineType) {
        Map<String, Object> params = new HashMap<>();
        params.put("search_id", searchId);
        params.put("line_type", lineType);
        params.put("sence", sceneCode(scene));

        // With a null page context the event carries only search_id, line_type and the scene code
        // under the key "sence", for example 2 for "wait_rsp_page".
        if (pageContext != null) {
            params.put("order_id", pageContext.orderId);

            if (pageContext.parkLineParam != null && pageContext.parkLineParam.address != null) {
                params.put("poi_id", pageContext.parkLineParam.address.poi_id);
            }

            if (pageContext.context != null) {
                Context ctx = pageContext.context;
                // Coordinates are added only when a context exists and the helper returns a
                // location; otherwise user_lat and user_lng are absent.
                LatLng latLng = LocationHelper.getCurrentLatLng(ctx);
                if (latLng != null) {
                    params.put("user_lat", latLng.latitude);
                    params.put("user_lng", latLng.longitude);
                }
            }

            params.put("order_id", pageContext.orderId);
        }

        trackEvent("map_vio_link_sw", params);
    }

    public static void trackSixFiveVioLink(String scene, String searchId, MapPageContext pageContext) {
        Map<String, Object> params = new HashMap<>();

        // With a null page context this event is sent with an empty parameter map.
        if (pageContext != null) {
            if (pageContext.parkLineParam != null && pageContext.parkLineParam.address != null) {
                params.put("poi_id", pageContext.parkLineParam.address.poi_id);
            }

            if (pageContext.context != null) {
                Context ctx = pageContext.context;
                LatLng latLng = LocationHelper.getCurrentLatLng(ctx);
                if (latLng != null) {
                    params.put("user_lat", latLng.latitude);
                    params.put("user_lng", latLng.longitude);
                }
            }

            // map_kind is "1" when useFirstMapKind is set and "2" otherwise.
            String mapKind = pageContext.useFirstMapKind ? "1" : "2";
            params.put("map_kind", mapKind);
        }

        trackEvent("map_six_five_vio_link_sw", params);
    }
}
