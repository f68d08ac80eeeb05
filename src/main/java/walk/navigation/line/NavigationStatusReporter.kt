/*
 * Reports how a walking-route planning request ended as an Omega analytics event, carrying one of
 * six status codes and, when known, the order id.
 */
package walk.navigation.line

import com.didichuxing.omega.sdk.Omega

/**
 * 步导线路规划的状态上报
 */
object NavigationStatusReporter {
    /**
     * 请求步导线路规划失败（定位相关问题）
     */
    const val STATUS_LOCATION_FAILED = 1
    /**
     * 请求步导线路规划失败（终点距离过远）
     */
    const val STATUS_OVER_DISTANCE_LIMIT = 2
    /**
     * 请求步导线路规划失败（请求接口失败）
     */
    const val STATUS_REQUEST_FAILED = 3
    /**
     * 请求步导线路规划成功（返回结果中有直线段内容）
     */
    const val STATUS_RESULT_STRAIGHT_LINE = 4
    /**
     * 请求步导线路规划成功（返回结果均为正常的曲线段内容）
     */
    const val STATUS_RESULT_CURVE = 5
    /**
     * 请求步导线路规划成功（返回结果为空）
     */
    const val STATUS_NO_RESULT = 6

    fun reportStatus(orderId: String?, status: Int, entranceSence: String) {
        val map = HashMap<String, Any>()
        // A null or blank order id is left out of the payload instead of being sent empty.
        if (!orderId.isNullOrBlank()) {
            map["orderId"] = orderId
        }
        map["status"] = status
        var eventName = "map_walk_navigation_sw"
        // on_trip and order_end switch to their own event names; wait_pick and call_wait keep the
        // default name but add a page_id; any other scene sends the default event alone.
        when (entranceSence) {
            "on_trip" -> eventName = "map_dropoff_walk_navigation_sw"
            "order_end" -> eventName = "map_finish_walk_navigation_sw"
            "wait_pick" -> map["page_id"] = "pickwait"
            "call_wait" -> map["page_id"] = "callwait"
        }
        Omega.trackEvent(eventName, map)
    }
}
