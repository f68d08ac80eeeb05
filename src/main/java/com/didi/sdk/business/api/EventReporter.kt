/*
 * Sends each event twice: to the analytics SDK right away, and as a JSON post to the upload host
 * once a factory is set. Until setFactory runs, or when the factory has no usable host, only the
 * SDK gets events. All the track and report overloads end in trackEvent, so a change there applies
 * to every one of them.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The app's analytics events, sent through the analytics SDK and, once the start has set the
 * factory, to its Omega host with the app's identity. The upload has a client of its own, so
 * its calls are not measured as the app's requests (which are reported as events).
 */
class EventReporter private constructor() {

    @Volatile
    private var factory: RequestBuilderFactory? = null

    fun setFactory(factory: RequestBuilderFactory) {
        this.factory = factory
    }

    fun getFactory(): RequestBuilderFactory? = factory

    /**
     * One client serves all uploads, so they share its connection pool and threads.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    fun trackEvent(eventId: String, params: Map<String, Any?>? = null) {
        Omega.trackEvent(eventId, params ?: emptyMap<String, Any?>())
        upload(eventId, params ?: emptyMap())
    }

    /** Posts the event as JSON to the factory's Omega host; a failed upload is dropped. */
    private fun upload(eventId: String, params: Map<String, Any?>) {
        val factory = factory ?: return
        val url = factory.omegaHost?.toHttpUrlOrNull()?.resolve(UPLOAD_PATH) ?: return
        // With no provider, the identity fields go out as null values.
        val info = factory.appInfoProvider
        // Values are sent as their text, so any type of value can go.
        val body = gson.toJson(mapOf("event_id" to eventId, "attrs" to params.mapValues { it.value?.toString() },
            "app_id" to info?.getAppId(), "package_name" to info?.getPackageName(), "channel" to info?.getChannel(),
            "company_id" to info?.getCompanyId()))
        client.newCall(Request.Builder().url(url).post(body.toRequestBody(JSON)).build()).enqueue(object : Callback {
            // Failures are ignored and nothing retries; the SDK call has already run.
            override fun onFailure(call: Call, e: IOException) {}
            // Closing the response frees its connection; the body is never read.
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    fun track(eventId: String, params: Map<String, Any?>? = null) {
        trackEvent(eventId, params)
    }

    /** One value, sent as an event of its own name. */
    fun track(key: String, value: Any?) {
        // For example, track("speed", 40) sends the event "speed" with the parameters {speed: 40}.
        trackEvent(key, mapOf(key to value))
    }

    fun report(eventId: String, params: Map<String, Any?>) {
        trackEvent(eventId, params)
    }

    /** A non-empty label goes with the parameters as "label". */
    fun report(eventId: String, label: String, params: Map<String, Any>) {
        // A "label" key already in params is replaced, because the right side of + wins.
        trackEvent(eventId, if (label.isEmpty()) params else params + ("label" to label))
    }

    companion object {
        /**
         * The path is relative, so it resolves under the host's path rather than its root.
         */
        const val UPLOAD_PATH = "omega/event"
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val INSTANCE = EventReporter()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
