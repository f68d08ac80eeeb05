/*
 * Reports, at launch, which orders were being served when the app last stopped running, and keeps
 * that record current during service. When a driver enters the serving state,
 * updateCacheByIntoCharge stores the serving order ids, the trip id and the current time through
 * ServingRecoverStore. reportTerminateApp reads these values back, sends them as an event together
 * with the launch time, and then starts RecoverTimer. RecoverTimer keeps overwriting the stored
 * timestamp, so the last value written before the process ends is the one reported on the
 * following launch.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * @description 杀死app事件上报
 */
object RecoverReportManager {

    const val TAG = "RecoverReportManager -> "

    /**
     * 上报上次被杀死时缓存的订单信息，并启动本地时间戳轮询
     */
    @JvmStatic
    fun reportTerminateApp() {
        // Both the config switch and a logged-in driver are needed, or no event is sent and the
        // timer is not started.
        if (RecoverReportConfig.isEnabled() && DriverInfo.getInstance().isLoggedIn()) {
            val oids = ServingRecoverStore.getOids()
            // When the cached id string is empty no event is sent, but the timer still starts.
            if (!TextUtil.isEmpty(oids)) {
                val map: MutableMap<String, Any> = HashMap()
                map["oid"] = oids
                val lastTime = ServingRecoverStore.getLastkillTimestamp()
                map["lastkill_timestamp"] = lastTime
                // Uses seconds, the same unit as the stored timestamp.
                map["launch_timestamp"] = System.currentTimeMillis() / 1000
                EventReporter.getInstance().trackEvent("hh_driver_terminate_app_bt", map)
                LogProvider.l().info(TAG, "上报：oids = $oids, lastTime = $lastTime")
            }
            RecoverTimer.start()
        }
    }


    /**
     * 进入送驾态时更新本地缓存
     */
    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!RecoverReportConfig.isEnabled()) {
            LogProvider.l().info(TAG, "updateCacheByIntoCharge apollo == false")
            return
        }
        val serving: MutableList<NOrderInfo> = OrderCache.getInstance().getServingOrders()
        if (serving.isEmpty()) {
            LogProvider.l().info(TAG, "updateCacheByIntoCharge serving order is empty")
            return
        }
        var oids = ServingRecoverStore.getOids()
        val travelId = ServingRecoverStore.getTravelId()
        //判断当前的所有订单
        val existFlag = serving.all { oids.contains(it.mOrderId) } // 是否所有订单都已存在
        // The cache is rewritten only when at least one serving order id is missing from the
        // stored string.
        if (!existFlag) {
            //更新oids和tripid
            val tripId = OrderCache.getInstance().getCurrentOrder()?.getTravelId()
            // For example, with stored trip "T1", current trip "T1", stored ids "A" and serving
            // orders A and B, the ids become "A,B". With a different trip, they are replaced by
            // the ids of the serving orders alone.
            if (!TextUtil.isEmpty(travelId) && travelId == tripId) { //同一个tripid的多个单子
                val addList = serving.filter { !oids.contains(it.mOrderId) }
                for (orderInfo in addList) {
                    oids += ",${orderInfo.mOrderId}"
                }
            } else {
                oids = serving.joinToString(",") {
                    it.mOrderId
                }
            }

            //更新本地缓存的时间
            val lastTime = System.currentTimeMillis() / 1000
            ServingRecoverStore.setOids(oids)
            // The current trip id may be null and is stored as it is.
            ServingRecoverStore.setTravelId(tripId)
            ServingRecoverStore.setLastkillTimestamp(lastTime)
            LogProvider.l().info(TAG, "更新本地缓存信息（进送驾态）：oids = $oids, travelId = $tripId, lastTime = $lastTime")

        } else {
            LogProvider.l().info(TAG, "updateCacheByIntoCharge current all order already exist")
        }

    }

}
