/*
 * Routes audio messages: text goes to a TextAudioSender that holds this dispatcher as its
 * AudioSendCallback, and audio bytes arriving through either callback method go to a single
 * AudioPlaybackEngine. withRequest gives the same AudioRequest to both parts and returns the
 * dispatcher, so a chain such as getInstance().withRequest(r).sendText(...) configures both before
 * sending.
 */
package com.didi.sdk.foundation.msg_audio_player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AudioConstants;

public final class AudioMessageDispatcher implements AudioSendCallback {

    public final TextAudioSender textAudioSender;
    public final AudioPlaybackEngine audioPlayer;

    public static AudioMessageDispatcher instance;

    public static AudioMessageDispatcher getInstance() {
        if (instance == null) {
            instance = new AudioMessageDispatcher();
        }
        return instance;
    }

    public AudioMessageDispatcher() {
        textAudioSender = new TextAudioSender(this);
        audioPlayer = new AudioPlaybackEngine();
    }

    public AudioMessageDispatcher withRequest(@NonNull AudioRequest request) {
        textAudioSender.setRequest(request);
        audioPlayer.setRequest(request);
        return this;
    }

    public void sendText(@NonNull String key, @NonNull String text,
                         @AudioConstants.AudioFormat int audioFormat,
                         @Nullable String sourceLanguage) {
        textAudioSender.send(key, text, audioFormat, sourceLanguage);
    }

    @Override
    public void playBytes(@NonNull String key, @NonNull String text, @NonNull byte[] bytes,
                          @AudioConstants.AudioFormat int audioFormat, @Nullable String sourceLanguage) {
        // The arguments are reordered for play, which takes text and bytes before key.
        audioPlayer.play(text, bytes, key, audioFormat, sourceLanguage);
    }

    /**
     * @param key 唯一key
     * @param text 消息文案
     * @param audioFormat 要请求的音频格式
     * @param sourceLanguage 请求音频的语种
     */
    @Override
    public void playStream(@NonNull String key, @NonNull String text, @NonNull byte[] data,
                           @AudioConstants.AudioFormat int audioFormat,  @Nullable String sourceLanguage) {
        // This is handled exactly as playBytes: the data goes to the same play call, so the player
        // cannot tell a stream from a whole buffer.
        audioPlayer.play(text, data, key, audioFormat, sourceLanguage);
    }
}
