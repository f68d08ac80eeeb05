/*
 * Builds and sends the home screen's network requests. The two @JvmStatic methods assemble a
 * NetParam from a path, a host taken from HostConfig and form parameters, then pass it with the
 * caller's callback to the shared NetRequestManager and return whatever it gives back. The suspend
 * methods build nothing here; each switches to Dispatchers.IO and forwards its arguments to a
 * same-named helper ending in Request. Every suspend method returns Unit, so the callback is the
 * only way a response reaches the caller, and the object keeps no fields between calls.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.TextUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页 Biz
 */
object SFCHomeBiz {

    /**
     * 查询抢单状态
     */
    @JvmStatic
    fun queryStriveStatus(inviteOrder: InviteOrder, callback: NetRequestCallback<String>): Any? {
        // Both oid and push_token are always added, even when empty, unlike createInvite, which
        // drops empty optional values.
        val param = NetParam.Builder()
                .setPath("dQueryStriveStatus/index")
                .setUrl(HostConfig.getInstance().queryStatusHost)
                .addParam("oid", inviteOrder.oid)
                .addParam("push_token", inviteOrder.pushToken)
                .build()
        // The request manager's return value is handed back untouched, and the caller's callback
        // is passed straight through.
        return NetRequestManager.getInstance().request(param, callback)
    }

    /**
     * 抢单
     */
    @JvmStatic
    fun createInvite(inviteOrder: InviteOrder, callback: NetRequestCallback<String>): Any? {
        // Location values are read from the LocationProvider singleton at call time, so the
        // request carries the position current when this runs; lat, lng, city_id and oid are sent
        // on every call.
        val builder = NetParam.Builder().setPath("dCreateInvite").setUrl(HostConfig.getInstance().createInviteHost)
                .addParam("lat", LocationProvider.getInstance().getLat())
                .addParam("lng", LocationProvider.getInstance().getLng())
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .addParam("oid", inviteOrder.oid)

        // String fields are added only when TextUtil.isEmpty reports them non-empty, so a
        // reportOper of "" means no report_oper key is sent at all.
        if (!TextUtil.isEmpty(inviteOrder.reportOper)) {
            builder.addParam("report_oper", inviteOrder.reportOper)
        }

        if (!TextUtil.isEmpty(inviteOrder.travelId)) {
            builder.addParam("travel_id", inviteOrder.travelId)
        }

        // startTime and seatCount use a null check rather than an emptiness check, so any non-null
        // value is sent, and a null seatCount leaves seat_count out entirely.
        if (inviteOrder.startTime != null) {
            builder.addParam("start_time", inviteOrder.startTime)
        }

        if (inviteOrder.seatCount != null) {
            builder.addParam("seat_count", inviteOrder.seatCount)
        }

        if (!TextUtil.isEmpty(inviteOrder.gvid)) {
            builder.addParam("gvid", inviteOrder.gvid)
        }

        // The same pushToken that queryStriveStatus sends as push_token goes out here under the
        // key recall_ticket.
        if (!TextUtil.isEmpty(inviteOrder.pushToken)) {
            builder.addParam("recall_ticket", inviteOrder.pushToken)
        }

        // The builder is built only after every optional parameter has been considered, so the
        // request holds exactly the keys that passed the checks above.
        return NetRequestManager.getInstance().request(builder.build(), callback)
    }

    /**
     * 检查抢单状态
     */
    suspend fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>): Unit = withContext(Dispatchers.IO)
    {
        // withContext runs the helper on the IO dispatcher and suspends the caller until it
        // returns; the callback is forwarded unchanged, and this method produces no value of its
        // own.
        checkStriveOrderRequest(oid, callback)
    }

    /**
     * 获取行程列表
     */
    suspend fun getTravelList(callback: NetRequestCallback<SFCTravelResponse>): Unit = withContext(Dispatchers.IO) {
        getTravelListRequest(callback)
    }

    /**
     * 获取出发时间选择器
     */
    suspend fun getSfcTimePicker(oid: String, callback: NetRequestCallback<SFCTimePickerResponse>): Unit =
            withContext(Dispatchers.IO) {
                getSfcTimePickerRequest(oid, callback)
            }

    /**
     * 获取业务订单列表
     */
    suspend fun getBusinessOrderList(params: Map<String, Any?>, callback: NetRequestCallback<SFCOrderResponse>): Unit =
            withContext(Dispatchers.IO) {
                // The params map is forwarded as given, without being read or filtered here.
                getBusinessOrderListRequest(params, callback)
            }

    /**
     * 检查行程状态
     */
    suspend fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>): Unit =
            withContext(Dispatchers.IO) {
                checkTravelStatusRequest(travelId, callback)
            }

    /**
     * 获取业务区域
     */
    suspend fun getBusinessArea(params: Map<String, Any?>, callback: NetRequestCallback<SFCBusinessAreaResponse>): Unit =

            withContext(Dispatchers.IO) {
                getBusinessAreaRequest(params, callback)
            }

    /**
     * 获取业务基本数据
     */
    suspend fun getSfcIndex(callback: NetRequestCallback<SFCIndexResponse>): Unit =
            withContext(Dispatchers.IO) {
                getSfcIndexRequest(callback)
            }

    /**
     * 获取目的地区县信息
     */
    suspend fun getDestCountyInfo(targetCityId: Int, callback: NetRequestCallback<SFCDestCountyResponse>): Unit =
            withContext(Dispatchers.IO) {
                // targetCityId is forwarded without any range check in this method.
                getDestCountyInfoRequest(targetCityId, callback)
            }

    /**
     * 发布行程
     */
    suspend fun publishTravel(params: Map<String, Any?>, callback: NetRequestCallback<SFCPublishTravelResponse>): Unit =
            withContext(Dispatchers.IO) {
                publishTravelRequest(params, callback)
            }

    /**
     * 获取订单列表
     */
    suspend fun getSfcOrderList(params: Map<String, Any?>, callback: NetRequestCallback<SFCOrderResponse>): Unit =
            withContext(Dispatchers.IO) {
                getSfcOrderListRequest(params, callback)
            }

    /**
     * 获取首页活动
     */
    suspend fun getSfcIndexActs(callback: NetRequestCallback<SFCActResponse>): Unit =
            withContext(Dispatchers.IO) {
                // Like the other wrappers, this only switches dispatcher; the request itself is
                // assembled in getSfcIndexActsRequest.
                getSfcIndexActsRequest(callback)
            }

}
