/*
 * Holds one process-wide parameter map. init fills it through ParamsBuilder, and getParams stamps
 * the immediately flag into that same live map and returns it. The flag is only added once init
 * has run at least once.
 */
package upgrade;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParameterHelper {
    public static final String TAG = "UpgradeSDK_ParameterHelper";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile ParameterHelper instance;
    public Map<String, String> params = new HashMap<>();
    public ParamsBuilder paramsBuilder = new ParamsBuilder();
    public static boolean initialized = false;

    public static ParameterHelper getInstance() {
        if (instance == null) {
            synchronized (ParameterHelper.class) {
                if (instance == null) {
                    instance = new ParameterHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared map itself, so callers see later updates and their own changes persist.
     * Example: getParams(true) stores "1", and a later getParams(false) overwrites it with "0".
     */
    public Map<String, String> getParams(boolean immediately) {
        if (initialized && params != null) {
            params.put(ParamKeys.params_immediately, immediately ? "1" : "0");
        }
        return params;
    }

    public void init(Context applicationContext) {

        // App and device info are read only on the first init, so later inits do not refresh
        // values such as network type.
        if (!initialized) {
            paramsBuilder.addAppInfo(applicationContext, params);
            paramsBuilder.addDeviceInfo(applicationContext, params);
        }

        // fillParams runs on every init, so providers or config set after the first init are
        // picked up by calling init again.
        paramsBuilder.fillParams(params);
        initialized = true;
    }
}
