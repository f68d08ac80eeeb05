/*
 * Holds one process-wide integer for the last dispatch request's state, read and written from Java
 * as static calls.
 */
package com.didi.sdk.business.core.dispatch.api

/**
 * The state of the last dispatch request.
 */
object DispatchRequest {

    enum class RequestResult(val state: Int) {
        REQUEST_SUCCESS(1), REQUEST_FAIL(2)
    }

    @Volatile
    private var state = 0

    @JvmStatic
    fun setRequestState(state: Int) {
        this.state = state
    }

    @JvmStatic
    fun getRequestState() = state
}
