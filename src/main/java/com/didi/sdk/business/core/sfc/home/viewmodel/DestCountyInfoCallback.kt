/*
 * Handles the destination-county request result: both outcomes hide the loading indicator first,
 * errno 0 posts the payload value to the view model's destCountyInfo, and other errnos or
 * transport errors show the server message.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

// 获取用户去往县级城市信息
internal class DestCountyInfoCallback(val model: SFCMatchOrderListViewModel) : NetRequestCallback<SFCDestCountyResponse>  {

    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingHelper.getInstance().hideLoading()

        // A null response gives a null errno and takes the error branch; a response with null data
        // posts null.
        if (response?.errno == 0) {
            val data = response.data
            model.destCountyInfo.postValue(data?.value)
        } else {
            ErrorToaster.getInstance().showError(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().hideLoading()
        ErrorToaster.getInstance().showError(response?.errmsg)
    }
}
