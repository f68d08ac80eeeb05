package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega

/**
 * The app's analytics events, sent through the analytics SDK.
 */
class EventReporter private constructor() {

    @Volatile
    private var factory: RequestBuilderFactory? = null

    fun setFactory(factory: RequestBuilderFactory) {
        this.factory = factory
    }

    fun getFactory(): RequestBuilderFactory? = factory

    fun trackEvent(eventId: String, params: Map<String, Any?>? = null) {
        Omega.trackEvent(eventId, params ?: emptyMap<String, Any?>())
    }

    fun track(eventId: String, params: Map<String, Any?>? = null) {
        trackEvent(eventId, params)
    }

    /** One value, sent as an event of its own name. */
    fun track(key: String, value: Any?) {
        trackEvent(key, mapOf(key to value))
    }

    fun report(eventId: String, params: Map<String, Any?>) {
        trackEvent(eventId, params)
    }

    /** A non-empty label goes with the parameters as "label". */
    fun report(eventId: String, label: String, params: Map<String, Any>) {
        trackEvent(eventId, if (label.isEmpty()) params else params + ("label" to label))
    }

    companion object {
        private val INSTANCE = EventReporter()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
