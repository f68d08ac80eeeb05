/*
 * TextAudioSender calls playBytes with the whole body of a successful response; the same key and
 * text come back with the audio.
 */
package com.didi.sdk.foundation.msg_audio_player;

/**
 * Gets the speech audio of a message text: whole, or as a stream.
 */
public interface AudioSendCallback {
    void playBytes(String key, String text, byte[] bytes, int audioFormat, String sourceLanguage);

    void playStream(String key, String text, byte[] data, int audioFormat, String sourceLanguage);
}
