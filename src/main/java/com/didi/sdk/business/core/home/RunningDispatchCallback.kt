/*
 * Handles the reply to the running-dispatch query: onFinished, onSuccess and onFailure each mark
 * the repository running and refresh home dispatch.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.HomeDispatchApi
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.Passport

internal class RunningDispatchCallback(
    idSupplier: RunningDispatchIdSupplier,
    flagSupplier: RunningFlagSupplier
) : HHHomeRepository.ResponseCallback<HomeDispatchGetRunningResponse>(idSupplier, flagSupplier) {
    override fun onFinished(response: HomeDispatchGetRunningResponse?) {
        HHHomeRepository.setRunning(true)
        HomeDispatchApi.instance().refresh()
    }

    override fun onSuccess(response: HomeDispatchGetRunningResponse) {
        // Keeps only the first id; a missing or empty list stores an empty string, so ids [a, b]
        // store a.
        Passport.instance().dispatchId = response.data?.dispatchIds?.getOrNull(0) ?: ""
        HHHomeRepository.setRunning(true)
        HomeDispatchApi.instance().refresh()
    }

    override fun onFailure(response: BaseNetResponse?) {
        HHHomeRepository.setRunning(true)
        HomeDispatchApi.instance().refresh()
    }
}
