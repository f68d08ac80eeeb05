/*
 * Receives tracking from the manager: trackEvent then trackResult on a background thread per
 * report, and trackLogin on the caller's thread.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {
    void trackEvent(AbsThirdPartyLoginBase object, String event, String message, Map<String, Object> params);

    void trackResult(AbsThirdPartyLoginBase object, String category, Map<String, Object> params);

    void trackLogin(String thirdCode, AbsThirdPartyLoginBase object);
}
