/*
 * Receives detection events: camera info, status text, errors, and detected data bytes paired with
 * a DetectResultBean result.
 */
package callback;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {
    void onCameraInfo(OneSdkCameraInfo cameraInfo);

    void onStatus(String status);

    void onError(Throwable throwable);

    @Nullable
    void onDetected(byte[] data, DetectResultBean bean);

}
