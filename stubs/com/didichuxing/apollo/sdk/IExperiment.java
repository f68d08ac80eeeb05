// Stand-in for the remote-toggle SDK's experiment: the parameters of a toggle's setting.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class IExperiment {

    private final JSONObject setting;

    IExperiment(JSONObject setting) {
        this.setting = setting;
    }

    /** The experiment as JSON, its parameters under "params". */
    public JSONObject nrefdehdeftinuvygqhfmsr() {
        return setting;
    }

    /** The parameter, or defaultValue when it is missing or of another type. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        JSONObject params = setting.optJSONObject("params");
        Object value = params == null ? null : params.opt(key);
        if (value instanceof Number && defaultValue instanceof Number) {
            Number n = (Number) value;
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(n.floatValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(n.doubleValue());
        }
        return value != null && defaultValue != null && defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }
}
