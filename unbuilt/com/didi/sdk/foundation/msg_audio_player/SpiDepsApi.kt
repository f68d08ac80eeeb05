/*
 * Forwards voice playback, cancellation and environment queries from static Java or Kotlin callers
 * to host singletons. HostConfig and TtsService are fetched lazily on first use and then reused.
 * cancelVoice looks TtsService up again on every call instead. playVoice and playVoiceAlt pass
 * identical arguments to the same play call.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.business.api.VoicePlayer

class SpiDepsApi {
    companion object {
        /**
         * Resolved only on the first getEnvInfo call.
         */
        private val reqEnv: HostConfig by lazy {
            HostConfig.getInstance()
        }

        private val ttsService: TtsService by lazy {
            TtsService.getInstance()
        }

        @JvmStatic
        fun cancelVoice(taskId: Int) {
            TtsService.getInstance().cancelTask(taskId)
        }

        @JvmStatic
        fun playVoice(
            voiceData: ByteArray,
            @VoicePlayer.Priority priority: Int,
            listener: VoicePlayer.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // The int from play is returned unchanged and not kept here.
            return ttsService.play(
                voiceData,
                priority,
                listener,
                msgId,
                extInfo
            )
        }

        @JvmStatic
        fun getEnvInfo() = reqEnv.getEnvInfo()

        @JvmStatic
        fun playVoiceAlt(
            voiceData: ByteArray,
            @VoicePlayer.Priority priority: Int,
            listener: VoicePlayer.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // Same forwarding and return value as playVoice.
            return ttsService.play(
                voiceData,
                priority,
                listener,
                msgId,
                extInfo
            )
        }
    }
}
