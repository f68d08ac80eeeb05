/*
 * Wraps two network calls for the recommended-passenger card: requestRecommendCard fetches card
 * data for an order, and reportUninterested reports an uninterested click through the home API's
 * report call.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.net

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.api.HomeClickEnum
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

class RecommendPsgRequest {

  /**
   * 请求推荐乘客卡片数据
   *
   * @param orderId
   * @param remark
   * @param callback
   */
  fun requestRecommendCard(
    orderId: String?, remark: String?,
    callback: NetRequestCallback<RecommendPsgResponse>?
  ): Any? {
    // Latitude and longitude are read from LocationProvider when the request is built,
    // need_content is always 1, and ThreadType.MAIN asks for the callback to be delivered on the
    // main thread.
    val param = NetParam.Builder()
      .host(
        HostConfig.getInstance().apiHost()
      )
      .api("dRecommendCard")
      .requestType(NetRequestType.POST)
      .callbackThread(ThreadType.MAIN)
      .param("oid", orderId)
      .param("need_content", 1)
      .param("remark", remark)
      .param(
        "lat",
        LocationProvider.getInstance().latitude()
      )
      .param(
        "lng",
        LocationProvider.getInstance().longitude()
      )
      .build()
    // Returns the value from NetRequestManager.request unchanged, typed as Any?.
    return NetRequestManager.getInstance().request(param, callback)
  }

  /**
   * 上报乘客页 不感兴趣
   *
   * @param callback
   */
  fun reportUninterested(callback: NetRequestCallback<BaseNetResponse>?) {
    // Only a remark entry holding the enum's value() is sent, and the host and API name are left
    // to HomeApiRequest.report.
    HomeApiRequest.report(
      mapOf("remark" to HomeClickEnum.DRIVER_RECOMMEND_PASSENGER_UNINTEREST.value()),
      callback
    )
  }
}
