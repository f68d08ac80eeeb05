/*
 * Asks the server for the city at the driver's last known position and reports the outcome through
 * a two-way callback. The request sends the location provider's current lat and lng. A good answer
 * also writes the city id back into that provider, so later readers see it without asking again.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Finds the driver's city: the server names it for the driver's position.
 */
class CityApi private constructor() {

    interface Callback {
        fun onCityIdReceived(cityId: String)
        fun onEmpty()
    }

    class CityResponse : BaseNetResponse() {
        var data: Data? = null

        class Data {
            var cityId: String? = null
        }
    }

    fun requestCityId(callback: Callback) {
        val location = LocationProvider.getInstance()
        val param = NetParam.Builder().setUrl(HostConfig.getInstance().apiHost).setPath("dGetCity")
            .addParam("lat", location.getLat()).addParam("lng", location.getLng()).build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<CityResponse> {
            override fun onReceiveResponse(id: String?, response: CityResponse?) {
                // A missing response, a non-zero errno, missing data or a missing city id each
                // yield null here.
                val cityId = response?.takeIf { it.errno == 0 }?.data?.cityId
                // Null and empty ids both end in onEmpty, and then the provider's cityId is left
                // untouched.
                if (cityId.isNullOrEmpty()) {
                    callback.onEmpty()
                } else {
                    location.cityId = cityId
                    callback.onCityIdReceived(cityId)
                }
            }

            // Network errors end the same way as an empty answer, so callers cannot tell them
            // apart.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onEmpty()
            }
        })
    }

    companion object {
        private val INSTANCE = CityApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
