/*
 * Routes one business order list page result back to the view model, tagged with the page captured
 * at construction.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

// 商机列表回调
internal class BusinessOrderListCallback(
        val model: SFCMatchOrderListViewModel,
        val page: Int
) : NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // Any non-zero errno or null response is reported as a page error, the same way as a
        // transport failure below.
        if (response?.errno == 0) {
            model.showBusinessOrderList(page, response)
        } else {
            model.showBusinessOrderListError(page, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.showBusinessOrderListError(page, response)
    }
}
