/*
 * Holds names for five local voice engines, the name of a shared native library, and a sample-rate
 * value of 32000.
 */
package app.voice;

public interface EngineNames {
    String ENGINE_DNN_VAD = "DDLocalDnnVAD";
    String ENGINE_ALG = "DDLocalALG";
    String ENGINE_COMPRESSION = "DDLocalCompression";
    String ENGINE_OFFLINE_ASR = "DDLocalOfflineAsr";
    String ENGINE_WAKE = "DDLocalWAKE";
    String SHARED_LIB_NAME = "c++_shared";
    int SAMPLE_RATE = 32000;
}
