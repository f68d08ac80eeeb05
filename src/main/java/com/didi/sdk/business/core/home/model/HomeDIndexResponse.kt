/*
 * Carries the dIndex answer down to the driver's nullable regStatus, under data.driverInfo.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The driver's state on the home page.
 */
class HomeDIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var driverInfo: DriverInfo? = null

        class DriverInfo {
            var regStatus: Int? = null
        }
    }
}
