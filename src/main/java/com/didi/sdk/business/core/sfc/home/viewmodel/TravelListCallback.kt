/*
 * Stores the reply's travel list on sfcModel, or null when the request fails, and calls
 * finishLoading after either outcome.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class TravelListCallback(val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, result: SFCTravelResponse?) {
        // A null result gives null data, so an empty reply clears the list just as an error does.
        viewModel.sfcModel.setTravelList(result?.data)
        viewModel.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.sfcModel.setTravelList(null)
        viewModel.finishLoading()
    }
}
