/*
 * Stores the activities from the reply on the view model's sfcModel, or null on error, and then
 * calls finishLoading in both cases.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcIndexActsCallback(val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCActResponse> {
    override fun onReceiveResponse(id: String?, result: SFCActResponse?) {
        // A null result is stored as null, the same as on the error path.
        viewModel.sfcModel.setActs(result?.data)
        viewModel.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.sfcModel.setActs(null)
        viewModel.finishLoading()
    }
}
