/*
 * Hands out a fresh PcmRecorderImpl, typed as PcmRecorder, on each createRecorder call.
 */
package recorder;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

public class PcmRecorderFactory {

    public PcmRecorder createRecorder(config.RecordOption option) {
        return new com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl();
    }

}
