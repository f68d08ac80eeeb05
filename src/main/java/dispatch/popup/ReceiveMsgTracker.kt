/*
 * Builds parameter maps for two receive-side analytics events and passes each map to the shared
 * EventReporter instance under its own event name. One event covers a received dispatch message
 * and the other covers a check of a cached push. Both methods fill their maps in the same order.
 */
package dispatch.popup

import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.tools.utils.TextUtil

/**
 * @description 消息收到的上报
 *
 */
object ReceiveMsgTracker {

    fun reportReceive(dispatchId: String?, dispatchStatus: Int?, isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        // The dispatch_id, dispatch_status and is_filter keys are always written, so a null
        // argument is still sent as a key with a null value.
        val params = HashMap<String, Any?>()
        params["dispatch_id"] = dispatchId
        params["dispatch_status"] = dispatchStatus
        params["is_filter"] = isFilter
        // The current id is added only when TextUtil.isEmpty says it is not empty, and the current
        // status is added only when it is non-null.
        if (!TextUtil.isEmpty(currentDispatchId)) {
            params["current_dispatch_id"] = currentDispatchId
        }
        currentDispatchStatus?.let {
            params["current_dispatch_status"] = it
        }
        EventReporter.getInstance()
            .trackEvent("hh_receive_msg_sw", params)
    }

    /**
     * The result of checking a cached push against the running dispatch; the current values
     * are sent only when present.
     */
    fun trackPushCheck(tripId: String?, streams: Any?, isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        val params = HashMap<String, Any?>()
        params["trip_id"] = tripId
        params["streams"] = streams
        params["is_filter"] = isFilter
        if (!TextUtil.isEmpty(currentDispatchId)) {
            params["current_dispatch_id"] = currentDispatchId
        }
        currentDispatchStatus?.let {
            params["current_dispatch_status"] = it
        }
        EventReporter.getInstance()
            .trackEvent("hh_receive_msg_check_sw", params)
    }
}
