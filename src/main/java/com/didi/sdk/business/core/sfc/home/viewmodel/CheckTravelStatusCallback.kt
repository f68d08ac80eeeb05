/*
 * Turns a travel-status reply into a call to block with success, status and message. It clears the
 * travel cache first on both the reply and the error path.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckTravelStatusCallback(val block: (Boolean, Int?, String?) -> Unit) : NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveResponse(id: String?, result: CheckTravelStatusResponse?) {
        BusinessApi.instance().clearTravelCache()
        // Success needs errno to be exactly 0, so a null result gives false and also leaves status
        // null.
        val success = result?.errno == 0
        val status = result?.data?.travelStatus
        block(success, status, result?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        BusinessApi.instance().clearTravelCache()
        block(false, null, response?.errmsg)
    }
}
