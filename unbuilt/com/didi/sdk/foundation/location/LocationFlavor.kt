/*
 * Resolves the driver's current city id by sending a POST reverse-geocode request to a URL and
 * path taken from the location provider's city info. Latitude and longitude are added only for
 * enrolled accounts that have a last location. The response handler takes the city id from the
 * nested data block first and treats a nonzero errno, an empty id or "0" as failure. On a valid id
 * it decides through RetryCallback whether the caller should retry, then delivers the id.
 */
package com.didi.sdk.foundation.location

import annotations.ApiMarker
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.GeoTypes
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TextUtil

class LocationFlavor {

    /**
     * For each valid response, updateCityId calls onRetry once, before CityIdCallback.onSuccess;
     * failure paths never call it.
     */
    interface RetryCallback {

        /**
         * @param isRetry 是否继续重试
         */
        fun onRetry(isRetry: Boolean)
    }

    companion object {

        /**
         * The city name prefers data.cityName when it is non-empty, so an empty data.cityName
         * falls back to the top-level cityName.
         */
        private fun reportCityLocationInternal(response: NGeoReverseResponse, cityId: String?) {
            CityIdUtil.getInstance().report(
                response.resultCityId, cityId,
                if (!TextUtil.isEmpty(response.data?.cityName)) response.data?.cityName else response.cityName,
                response.district, response.address, response.data?.address)
        }

        /**
         * 反解城市id
         * @param callback 城市id结果回调
         * @param retryCallback 处理重试
         * @param retryCount 重试次数
         */
        @JvmStatic
        @ApiMarker
        fun updateCityId(callback: GeoTypes.CityIdCallback, retryCallback: RetryCallback, retryCount: Int) {
            // Without city info nothing is sent and neither callback fires.
            val cityInfo = LocationProvider.getInstance().cityInfo ?: return
            val extra = cityInfo.extra
            val detail = extra?.detail
            // A missing detail block leaves url and path empty, and the request is still sent.
            val url = detail?.url ?: ""
            val path = detail?.path ?: ""
            val needCounty = detail?.isNeedCounty ?: false

            val builder = NetParam.Builder()
                .setRequestType(NetRequestType.POST)
                .setUrl(url)
                .setPath(path)
                .addParam("ddfp", DeviceInfo.getInstance().ddfp)
                .addParam("city_id", LocationProvider.getInstance().cityId)

            // is_need_county goes out only together with coordinates.
            if (DriverInfo.getInstance().account.isEnrolled) {
                val latLng = LocationProvider.getInstance().lastLocation
                if (latLng != null) {
                    LogProvider.getLogger().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (needCounty) {
                        builder.addParam("is_need_county", 1)
                    }
                    builder.addParam("lat", latLng.lat)
                    builder.addParam("lng", latLng.lng)
                } else {
                    LogProvider.getLogger().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                LogProvider.getLogger().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            NetRequestManager.getInstance().send(builder.build(),
                object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                    override fun onReceiveResponse(id: String?, response: NGeoReverseResponse?) {
                        if (response == null || response.errno != 0) {
                            callback.onFailure()
                            return
                        }
                        // Example: data.cityId "" with top-level cityId "12" gives "12"; both
                        // missing gives "" and then failure.
                        val cityId = (if (!TextUtil.isEmpty(response.data?.cityId)) response.data?.cityId else response.cityId) ?: ""
                        if (TextUtil.isEmpty(cityId) || cityId == "0") {
                            callback.onFailure()
                            return
                        }

                        // 城市与注册城市不一致且仍可重试
                        if (DriverInfo.getInstance().maxRetryCount > 0 && cityId != DriverInfo.getInstance().registeredCityId && retryCount > 0) {
                            // The mismatched city is reported only while the provider has no city
                            // id.
                            if (TextUtil.isEmpty(LocationProvider.getInstance().cityId)) {
                                reportCityLocationInternal(response, cityId)
                            }
                            retryCallback.onRetry(true)
                        } else {
                            // 上报城市信息
                            reportCityLocationInternal(response, cityId)
                            retryCallback.onRetry(false)
                        }

                        // Success fires in both branches, even when a retry was requested.
                        callback.onSuccess(cityId)
                    }

                    // Transport errors end in failure without any retry decision.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onFailure()
                    }
                })
        }
    }
}
