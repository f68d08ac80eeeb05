/*
 * Callback contracts for a voice engine: error reports by code and message, init that takes an
 * error listener, and frame processing that fans results out to listeners.
 */
package app.voice;

public interface VoiceEngineCallbacks {

    interface ErrorListener {
        void onError(int code, String msg);
    }

    interface InitListener {
        void start(ErrorListener errorListener);
    }

    int FRAME_SIZE = 320;

    interface FrameProcessor {
        /**
         * Fields in an interface are implicitly static and final. These two 320-byte arrays are
         * therefore single instances shared by every implementation, and final fixes only the
         * reference, not the bytes.
         */
        byte[] silenceFrame = new byte[FRAME_SIZE];
        byte[] scratchFrame = new byte[FRAME_SIZE];
        void process(byte[] data, int len);
        void addListener(ResultListener listener);
        void removeListener(ResultListener listener);
    }

    interface ResultListener {
        void onResult(byte[] audio, int len);
    }
}
