/*
 * Callback contract that delivers location fixes and integer status changes.
 */
package locsdk.vdr;

import com.didi.vdr.entity.DidiVDRLocation;

public interface VdrLocationListener {

    /**
     * 定位结果回调
     */
    void onLocationUpdate(DidiVDRLocation location);

    /**
     * 定位状态回调
     */
    void onStatusChanged(int status);

}
