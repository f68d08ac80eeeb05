/*
 * Network answer for a dispatch task's detail; data.status is nullable, and DispatchTaskStatus
 * names the codes 1 to 3.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.foundation.net.BaseNetResponse

class DispatchDetailResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var status: Int? = null
    }

    enum class DispatchTaskStatus(val code: Int) {
        ACCEPT(1), NAVI(2), WAIT(3)
    }
}
