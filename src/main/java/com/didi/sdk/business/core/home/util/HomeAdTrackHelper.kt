/*
 * Sends one GET per click-tracking URL through NetRequestManager's shared OkHttp client.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.foundation.net.NetRequestManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Calls each click-tracking URL of an ad once; answers are not read.
 */
object HomeAdTrackHelper {
    @JvmStatic
    fun track(clickTracks: List<String>?) {
        clickTracks?.forEach { url ->
            val request = runCatching { Request.Builder().url(url).build() }.getOrNull() ?: return@forEach
            NetRequestManager.getInstance().client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                // The response is closed unread so its connection is released; failures are
                // ignored.
                override fun onResponse(call: Call, response: Response) = response.close()
            })
        }
    }
}
