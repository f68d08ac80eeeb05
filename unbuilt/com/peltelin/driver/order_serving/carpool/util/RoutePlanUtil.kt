/*
 * Fetches the route plan for a travel id, validates it, saves it in a field shared by all
 * instances and hands it to a listener. A non-cancelable dialog offers a retry on failure. start
 * stores the id and listener, then requestRouteList shows loading, starts a TimeOutUtil timer on
 * the callback and sends the query. The callback hides loading and drops replies after a timeout.
 * A valid list goes to setRouteList and then to the listener, while a bad reply or a network error
 * opens the fail dialog.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {
    /**
     * 路单返还数据
     */
    private var mRoutePlanListener: RoutePlanListener? = null

    /**
     * Set only by start and read again on every retry, so a retry always uses the id from the
     * latest start call.
     */
    private var mTravelId: String? = null

    /**
     * 路单返还对象
     */
    interface RoutePlanListener {
        fun onRouteListReceived(routeList: List<NRoutePlanData>?)
    }


    /**
     * 打开失败弹窗
     *
     * @param activity
     */
    private fun showFailDialog(activity: Activity) {
        val builder = DialogServiceProvider.DialogInfo.Builder()
            .title(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
            .content(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
            .cancelable(false)
            .button(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(activity.getString(R.string.retry))
                    .enabled(true)
                    .type(1)
                    .build()
            )

        // Clicks are forwarded to onDialogClick, where the button type 1 set above means retry.
        DialogManager.getInstance().showDialog(
            activity, builder.build()
        ) { type: Int, position: Int, values: String? ->
            onDialogClick(activity, type, position, values)
        }
    }

    /**
     * 点击监听
     *
     * @param activity
     * @param type
     * @param position
     * @param values
     */
    private fun onDialogClick(activity: Activity, type: Int, position: Int, values: String?) {
        // Only type 1 sends the request again, using the stored mTravelId and listener; any other
        // type does nothing here.
        if (type == 1) {
            this.requestRouteList(activity)
        }
    }

    private fun requestRouteList(activity: Activity) {
        val timeOutUtil = TimeOutUtil()

        // A null or empty id returns before loading is shown, so the listener is never called and
        // no fail dialog appears; this guard is also what keeps the !! on the request line from
        // throwing.
        if (TextUtil.isEmpty(mTravelId)) {
            LogProvider.getInstance().info(TAG, "travelId == null")
            return
        }

        DialogManager.getInstance().showLoading()
        val callback: NetRequestCallback<QueryRoutePlanningResponse?> =
            object : NetRequestCallback<QueryRoutePlanningResponse?> {
                override fun onReceiveResponse(id: String?, response: QueryRoutePlanningResponse?) {
                    // Loading is hidden before the timeout check, so a reply that arrives late
                    // still clears the spinner but changes nothing else.
                    DialogManager.getInstance().hideLoading()
                    if (timeOutUtil.isTimeout) {
                        return
                    }
                    timeOutUtil.markFinished()

                    if (!checkResponse(response)) {
                        showFailDialog(activity)
                        return
                    }

                    val routeList = response?.data?.routePlanDatas
                    // The shared list is updated before the listener runs, so a listener that
                    // reads routeList sees the new data.
                    setRouteList(routeList)
                    mRoutePlanListener?.onRouteListReceived(routeList)
                    LogProvider.getInstance().info(
                        TAG, "routePlan size = " + routeList?.size
                    )
                }

                override fun onReceiveError(s: String?, errResponse: BaseNetResponse?) {
                    DialogManager.getInstance().hideLoading()
                    LogProvider.getInstance().info(
                        TAG,
                        "RoutePlanUtil onReceiveError： errno = " + errResponse?.errno + "， errmsg = " + errResponse?.errmsg
                    )
                    if (timeOutUtil.isTimeout) {
                        return
                    }
                    timeOutUtil.markFinished()

                    showFailDialog(activity)
                }
            }

        // The timer is started before the request is sent, so the callback's timeout checks cover
        // the whole request.
        timeOutUtil.startTimer(callback)
        RequestHttpBiz().queryRoutePlanning(mTravelId!!, callback)
    }

    /**
     * 验证返回数据
     *
     * @param response
     * @return
     */
    private fun checkResponse(response: QueryRoutePlanningResponse?): Boolean {
        val routeList = response?.data?.routePlanDatas
        // Rejecting a null or empty list first is what makes routeList[0] below safe; an errno
        // that is not 0 then fails even when data is present.
        if (routeList == null || routeList.isEmpty()) {
            LogProvider.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }

        val baseInfoForPlan: NRoutePlanData = routeList[0]
        if (response?.errno != 0) {
            LogProvider.getInstance().info(
                TAG,
                "onReceiveResponse：errno = " + response?.errno + "， errmsg = " + response?.errmsg
            )
            return false
        }

        // The first entry's oid must name an order still in OrderCache; if that order has left the
        // cache, the whole list is rejected and the retry dialog opens.
        if (OrderCache.getInstance().getOrderById(baseInfoForPlan.oid) == null) {
            LogProvider.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    fun start(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.mTravelId = travelId
        this.mRoutePlanListener = listener
        this.requestRouteList(context)
    }

    companion object {
        const val TAG: String = "RoutePlanUtil =>"


        /**
         * Shared by every RoutePlanUtil instance; it starts as an empty list and is swapped whole
         * by setRouteList.
         */
        private var mRouteList: List<NRoutePlanData>? = ArrayList()

        @JvmStatic
        @get:Synchronized
        val routeList: List<NRoutePlanData>?
            get() = mRouteList

        /**
         * Stores the given reference as it is; null is accepted, and routeList then returns null.
         */
        @JvmStatic
        fun setRouteList(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }
}
