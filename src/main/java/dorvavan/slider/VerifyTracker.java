/*
 * Reports captcha verification events through Omega.trackEvent. buildParams produces the shared
 * fields: session, request id, a fixed SDK version, app id and scene id. Each track method adds
 * its own result fields to that map before sending one named event.
 */
package dorvavan.slider;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.security.hmverify.slider.HMSliderVerifyParam;

import java.util.HashMap;
import java.util.Map;

public class VerifyTracker {

    /**
     * A null verifyParam still yields all five keys, with null for sid, bizappid and sceneid, so
     * every event keeps the same keys.
     */
    public static Map<String, Object> buildParams(HMSliderVerifyParam verifyParam, String rid) {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", verifyParam != null ? verifyParam.sid : null);
        params.put("rid", rid);
        params.put("sdkversion", "1.0.6");
        params.put("bizappid", verifyParam != null ? verifyParam.bizAppId : null);
        params.put("sceneid", verifyParam != null ? verifyParam.sceneId : null);
        return params;
    }

    public static void trackGetConfig(HMSliderVerifyParam verifyParam, String rid, int code,
            String message) {
        Map<String, Object> params = buildParams(verifyParam, rid);
        params.put("code", code);
        params.put("message", message);
        Omega.trackEvent("hm_verify_getconfig", params);
    }

    public static void trackEnter(HMSliderVerifyParam verifyParam, String rid) {
        Omega.trackEvent("hm_verify_entersdk", buildParams(verifyParam, rid));
    }

    /**
     * Records leaving the SDK with the result code and message plus the number of slides made and
     * the time value passed in.
     */
    public static void trackExit(HMSliderVerifyParam verifyParam, String rid, int code,
            String message, int numOfSlides, long timeConsuming) {
        Map<String, Object> params = buildParams(verifyParam, rid);
        params.put("code", code);
        params.put("message", message);
        params.put("numofslides", numOfSlides);
        params.put("timeconsuming", timeConsuming);
        Omega.trackEvent("hm_verify_exitsdk", params);
    }

    /**
     * For exits without slide data it sends the same exit event with numofslides 0 and
     * timeconsuming 0.
     */
    public static void trackExitBasic(HMSliderVerifyParam verifyParam, String rid, int code,
            String message) {
        trackExit(verifyParam, rid, code, message, 0, 0L);
    }

    /**
     * Same common fields as the exit event but under the H5 load event name, with code, message
     * and time and no slide count.
     */
    public static void trackLoadH5(HMSliderVerifyParam verifyParam, String rid, int code,
            String message, long timeConsuming) {
        Map<String, Object> params = buildParams(verifyParam, rid);
        params.put("code", code);
        params.put("message", message);
        params.put("timeconsuming", timeConsuming);
        Omega.trackEvent("hm_verify_loadh5", params);
    }
}
