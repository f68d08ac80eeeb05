/*
 * Decides whether a screen distance falls within a category's sensing range, choosing the
 * threshold source by a sensing-type string. The two string constants are the recognized types,
 * and SensingDef marks parameters meant to take them.
 */
package map.poi;

import android.content.Context;

import com.didi.sdk.util.DisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 感应范围的工具类
 * */
public class SensingUtil {

    public static final String DESTINATION_SENSING_TYPE
            = "destination_sensing_type";

    public static final String SYNC_DEPARTURE_SENSING_TYPE
            = "sync_departure_sensing_type";

    /**
     * The annotation is kept only in source and carries no values, so nothing enforces the allowed
     * strings at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingDef {}

    public static boolean isWithinSensingRange(double distance,
                                int category,
                                Context context,
                                @SensingDef String type) {
        if (context == null) {
            return false;
        }
        if (distance < 0) {
            return false;
        }
        float threshold;

        // Only the sync-departure type uses ThresholdConfig's departure threshold. The destination
        // type and any other string, null included, fall back to the destination threshold.
        if (SYNC_DEPARTURE_SENSING_TYPE.equals(type)) {
            threshold = ThresholdConfig.getSyncDepartureThreshold(category);
        } else if (DESTINATION_SENSING_TYPE.equals(type)) {
            threshold = PoiUtil.getSensingThreshold(category);
        } else {
            threshold = PoiUtil.getSensingThreshold(category);
        }
        // As in PoiUtil.isDistanceWithin, the distance is divided by display density before being
        // compared with the threshold.
        if (distance / DisplayUtils.getDensity(context) <= threshold) {
            return true;
        }
        return false;
    }

}
