/*
 * Network answer holding a nullable list of dispatch id strings under data.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

class HomeDispatchGetRunningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var dispatchIds: List<String>? = null
    }
}
