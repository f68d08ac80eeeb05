/*
 * Turns the strive-order check into a boolean: each outcome hides the loading indicator, errno 0
 * yields true, and anything else shows the server message and yields false, so each callback
 * method calls the block once.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

// 检查可否抢单
internal class CheckStriveOrderCallback(
        val checkResultBlock: (Boolean) -> Unit) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().hideLoading()
        if (response?.errno == 0) {
            checkResultBlock(true)
        } else {
            // A null response also lands here, reporting false with a null message.
            ErrorToaster.getInstance().showError(response?.errmsg)
            checkResultBlock(false)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().hideLoading()
        ErrorToaster.getInstance().showError(response?.errmsg)
        checkResultBlock(false)
    }
}
