/*
 * Sends each request to the track config's newUrl in place of its own URL, keeping its method,
 * headers and body, or passes it on unchanged when the config or newUrl is null.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.utils.Logger
import config.ConfigHolder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 *  fun：动态使用config的域名
 */
internal class WatermarkInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The config is read on every call, so a changed newUrl applies from the next request.
        val config = ConfigHolder.trackConfig
        if (config != null) {
            val newUrl = config.newUrl
            if (newUrl != null) {
                val newRequest =
                    chain.request().newBuilder().url(newUrl).build()
                Logger.i("WatermarkInterceptor", (("intercept: newRequestUrl: "
                        + newUrl) + " currentThread: " + Thread.currentThread()))
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(chain.request())
    }
}
