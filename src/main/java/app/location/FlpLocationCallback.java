/*
 * Callback for location updates. Implementers must handle FLPLocation updates and status codes,
 * while the Location and DLocation callbacks default to doing nothing.
 */
package app.location;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface FlpLocationCallback {

    default void onLocationChanged(Location location) {
    }

    void onFlpLocationChanged(FLPLocation flpLocation);

    /**
     * DLocation 位置回调
     *
     * @param location 位置
     */
    default void onDLocationChanged(DLocation location) {
    }

    void onStatusChanged(int errCode);
}
