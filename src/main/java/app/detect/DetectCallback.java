/*
 * Callback interface that delivers a detection result together with its raw metadata bytes.
 */
package app.detect;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {
    void onDetectResult(byte[] metaInfo, DetectResultBean detectResult);
}
