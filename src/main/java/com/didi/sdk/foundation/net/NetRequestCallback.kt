/*
 * NetRequestManager reads the T that this callback's class declares to pick the target of the JSON
 * parse.
 */
package com.didi.sdk.foundation.net

/**
 * Gets the server's answer (any errno) or, when none could be read, an error.
 */
interface NetRequestCallback<T> {
    fun onReceiveResponse(id: String?, response: T?)
    fun onReceiveError(id: String?, response: BaseNetResponse?)
}
