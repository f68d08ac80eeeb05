/*
 * Receives chunks of audio bytes with a flag, and state changes with a code.
 */
package callback;

public interface AudioCallback {
    void onAudio(byte[] data, boolean flag);

    void onStateChanged(boolean state, int code);
}
