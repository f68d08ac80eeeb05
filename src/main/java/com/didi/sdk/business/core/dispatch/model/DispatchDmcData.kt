/*
 * Holds a trip id and its list of stream strings, both nullable.
 */
package com.didi.sdk.business.core.dispatch.model

class DispatchDmcData {
    class Data {
        var tripId: String? = null
        var streams: List<String>? = null
    }
}
