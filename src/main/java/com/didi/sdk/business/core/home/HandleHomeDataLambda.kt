/*
 * Sets the driver's online home state from home response data each time it is invoked as a
 * no-argument callback.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

// ============ Lambda Classes ============
internal class HandleHomeDataLambda(private val data: HomeDIndexResponse.Data?) : () -> Unit {
    override fun invoke() {
        // Online only when regStatus equals 1; null data, driver info or status all count as
        // offline.
        DriverInfo.instance().homeState.isOnline = data?.driverInfo?.regStatus == 1
    }
}
