/*
 * Declares a callback that reports success or failure with untyped payloads.
 */
package com.didi.sdk.business.core.home.api

interface HomeApi {
    interface Callback {
        fun onSuccess(data: Any?)
        fun onFail(response: Any?)
    }
}
