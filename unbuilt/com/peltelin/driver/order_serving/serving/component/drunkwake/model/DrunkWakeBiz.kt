/*
 * Fetches drunk-wake information for an order with a POST to the dDrunkReminder API on the
 * configured API host, carrying order_id, and reports the DrunkWakeInfo result through the given
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers

class DrunkWakeBiz {

  companion object {

    /**
     * 获取醉酒唤醒信息
     *
     * @param orderId
     * @param callback
     */
    fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {

      // The request is built and sent inside the block given to Schedulers.execute, not directly
      // in this method.
      Schedulers.execute {
        NetRequestManager.getInstance().request(
          NetParam.Builder()
            .host(
              HostConfig.getInstance()
                .apiHost()
            )
            .api("dDrunkReminder")
            .requestType(NetRequestType.POST)
            .param("order_id", orderId)
            .build(), callback
        )
      }
    }

  }
}
