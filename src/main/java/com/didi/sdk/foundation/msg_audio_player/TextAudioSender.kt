/*
 * Posts the key, text, format number and language as a form to the URL of the AudioRequest given
 * to setRequest. A successful, non-empty body is passed to the callback's playBytes. A missing
 * URL, a network error, an unsuccessful status or an empty body are each reported as a failure
 * with a reason, and nothing is played.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.foundation.net.NetRequestManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Sends a message text to the speech server and hands the audio that comes back to the
 * callback; a failed send is reported as "tech_msg_audio_send_fail".
 */
class TextAudioSender(private val callback: AudioSendCallback) {

    private var request: AudioRequest? = null

    fun setRequest(request: AudioRequest) {
        this.request = request
    }

    fun send(key: String, text: String, audioFormat: Int, sourceLanguage: String?) {
        val url = request?.url ?: return fail(key, "no request")
        val body = FormBody.Builder().add("key", key).add("text", text).add("format", audioFormat.toString())
            .add("lang", sourceLanguage.orEmpty()).build()
        NetRequestManager.getInstance().client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = fail(key, e.toString())

            override fun onResponse(call: Call, response: Response) {
                // The body is read inside use, so the response is closed even when the status is
                // unsuccessful.
                val bytes = response.use { if (it.isSuccessful) it.body?.bytes() else null }
                if (bytes == null || bytes.isEmpty()) fail(key, "http ${response.code}")
                else callback.playBytes(key, text, bytes, audioFormat, sourceLanguage)
            }
        })
    }

    private fun fail(key: String, reason: String) {
        EventReporter.getInstance().trackEvent("tech_msg_audio_send_fail", mapOf("key" to key, "reason" to reason))
    }
}
