/*
 * Decides whether a cached dispatch push may go on by checking the status of the current dispatch
 * task, and wraps home-API callbacks for dispatch requests. CacheCheckDetailCallback gets a detail
 * response and holds the push back when a task is active. Otherwise it completes the Completion.
 * On every path it reports the outcome along with the trip id and streams taken from the
 * completion's value. The two nested wrappers forward results to an optional HomeApi.Callback.
 */
package app.dispatch.cache

import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.core.dispatch.api.DispatchRequest
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.home.api.HomeApi
import gh.DispatchCallbacks
import dispatch.popup.ReceiveMsgTracker
import rg.Completion

class DispatchCacheController {

    private val tag = "DispatchCacheController"

    /** Lets the cached push go on. */
    private fun completeCheck(completion: Completion<DispatchDmcData.Data>) {
        completion.complete()
    }

    /**
     * Forwards both outcomes unchanged; with a null callback it does nothing.
     */
    class PassthroughCallback(
        private val callback: HomeApi.Callback?
    ) : DispatchCallbacks.ResponseCallback {
        override fun onSuccess(data: Any?) {
            callback?.onSuccess(data)
        }

        override fun onFail(response: Any?) {
            callback?.onFail(response)
        }
    }

    class RequestStateCallback(
        private val callback: HomeApi.Callback?
    ) : DispatchCallbacks.ResponseCallback {
        override fun onSuccess(data: Any?) {
            callback?.onSuccess(data)
            // The request state is set only after the callback returns, so code inside the
            // callback still sees the previous state.
            DispatchRequest.setRequestState(DispatchRequest.RequestResult.REQUEST_SUCCESS.state)
        }

        override fun onFail(response: Any?) {
            callback?.onFail(response)
            DispatchRequest.setRequestState(DispatchRequest.RequestResult.REQUEST_FAIL.state)
        }
    }

    /**
     * Declared inner so it can use the controller's tag and completeCheck.
     */
    private inner class CacheCheckDetailCallback(
        private val completion: Completion<DispatchDmcData.Data>,
        private val currentDispatchId: String?
    ) : DispatchCallbacks.ResponseCallback {
        override fun onSuccess(data: Any?) {
            // A response of another type, or one with no data, gives a null status. That falls to
            // the else branch and lets the push go on.
            val status = (data as? DispatchDetailResponse)?.data?.status
            // A task in ACCEPT, NAVI or WAIT state means a dispatch is already running, so the push is filtered
            if (status == DispatchDetailResponse.DispatchTaskStatus.ACCEPT.code
                || status == DispatchDetailResponse.DispatchTaskStatus.NAVI.code
                || status == DispatchDetailResponse.DispatchTaskStatus.WAIT.code
            ) {
                LogProvider.l().log(tag, "当前有调度任务，push被过滤")
                // The completion is left uncompleted here, so only the tracker hears of this push.
                pushCheckResult(1, currentDispatchId, status)
            } else {
                completeCheck(completion)

                pushCheckResult(0, currentDispatchId, status)
            }
        }

        override fun onFail(response: Any?) {
            LogProvider.l().log(tag, "检查缓存调度任务状态失败")
            // A failed status check lets the push through rather than blocking it, and reports a
            // null status.
            completeCheck(completion)
            pushCheckResult(0, currentDispatchId, null)
        }

        /**
         * Callers pass 1 when the push was filtered and 0 when it went on.
         */
        fun pushCheckResult(isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
            val tripId = completion.value.tripId
            val streams = completion.value.streams
            ReceiveMsgTracker.trackPushCheck(tripId, streams, isFilter, currentDispatchId, currentDispatchStatus)
        }
    }
}
