/*
 * Passes a valid index reply to updateSfcIndex only when its content has changed. A failed or
 * empty reply goes to the error path, which posts true to loadingState, clears timePicker and
 * sfcActs, and then calls finishLoading.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class SfcIndexCallback(
    val viewModel: SFCHomeViewModel
) :
    NetRequestCallback<SFCIndexResponse> {

    override fun onReceiveResponse(id: String?, result: SFCIndexResponse?) {
        if (result?.errno == 0 && result.data != null) { // 判断状态码及data是否为空
            // Comparing the JSON forms means an index equal in content to the stored one leads to
            // no call on the view model.
            if (Gson().toJson(viewModel.sfcModel.sfcIndex) != Gson().toJson(result.data)) {
                viewModel.updateSfcIndex(result)
            }
        } else {
            // Any reply whose errno is not 0, or whose data is null, is handled as an error, and
            // the result itself is passed on as the response.
            onReceiveError(id, result)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.loadingState.postValue(true)
        viewModel.sfcModel.timePicker = null
        viewModel.sfcActs.postValue(null)
        viewModel.finishLoading()
    }
}
