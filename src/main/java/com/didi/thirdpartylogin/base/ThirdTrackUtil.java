/*
 * Collects one tracking report, made of a category, an optional action and a params map, and hands
 * it to ThirdPartyLoginManager.reportTrack.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

    public String category;
    public String action;
    public Map<String, Object> params;

    public ThirdTrackUtil(String category) {
        this.category = category;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil(String category, String action) {
        this.category = category;
        this.action = action;
        this.params = new HashMap<>();
    }

    /**
     * Skips empty keys and null values, and a repeated key overwrites the earlier value. Returns
     * this so calls can be chained.
     */
    public ThirdTrackUtil addParam(String key, Object object) {
        if (this.params == null || TextUtils.isEmpty(key) || object == null) {
            return this;
        }
        params.put(key, object);
        return this;
    }

    /**
     * Nothing is sent if the login object is null, the category is empty or no track listener is
     * set.
     */
    public void report(AbsThirdPartyLoginBase object) {
        ThirdPartyLoginManager.reportTrack(object, category, action, params);
    }
}
