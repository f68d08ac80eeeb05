/*
 * Builds and sends the hitch-ride home's requests. Each request function names a path and its
 * parameters and passes them to send. send aims the builder at the configured API host, switches
 * to POST when asked, and hands the built request and the caller's callback to NetRequestManager.
 * Only publishTravelRequest posts; the others leave the request type as the builder sets it.
 */
package com.didi.sdk.business.core.sfc.home.api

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
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/** The hitch-ride home's requests, each a NetParam sent by NetRequestManager. */
private fun <T> send(path: String, params: Map<String, Any?>, callback: NetRequestCallback<T>, post: Boolean = false): Any? {
    val builder = NetParam.Builder().setUrl(HostConfig.getInstance().apiHost).setPath(path).addParams(params)
    if (post) builder.setRequestType(NetRequestType.POST)
    // The return value is whatever NetRequestManager.request returns, passed on untyped to every
    // caller.
    return NetRequestManager.getInstance().request(builder.build(), callback)
}

/**
 * Example: checkStriveOrderRequest("42", cb) sends path dCheckStriveOrder with one parameter,
 * oid=42.
 */
internal fun checkStriveOrderRequest(oid: String, cb: NetRequestCallback<BaseNetResponse>) = send("dCheckStriveOrder", mapOf("oid" to oid), cb)

/**
 * Requests without parameters pass emptyMap, so only the path differs.
 */
internal fun getTravelListRequest(cb: NetRequestCallback<SFCTravelResponse>) = send("dGetTravelList", emptyMap(), cb)

internal fun getSfcTimePickerRequest(oid: String, cb: NetRequestCallback<SFCTimePickerResponse>) = send("dGetTimePicker", mapOf("oid" to oid), cb)

internal fun getBusinessOrderListRequest(params: Map<String, Any?>, cb: NetRequestCallback<SFCOrderResponse>) = send("dGetBusinessOrderList", params, cb)

/**
 * Parameter keys are snake_case strings while the Kotlin names are camelCase: travelId is sent as
 * travel_id.
 */
internal fun checkTravelStatusRequest(travelId: String, cb: NetRequestCallback<CheckTravelStatusResponse>) =
    send("dCheckTravelStatus", mapOf("travel_id" to travelId), cb)

internal fun getBusinessAreaRequest(params: Map<String, Any?>, cb: NetRequestCallback<SFCBusinessAreaResponse>) = send("dGetBusinessArea", params, cb)

internal fun getSfcIndexRequest(cb: NetRequestCallback<SFCIndexResponse>) = send("dSfcIndex", emptyMap(), cb)

internal fun getDestCountyInfoRequest(targetCityId: Int, cb: NetRequestCallback<SFCDestCountyResponse>) =
    send("dGetDestCountyInfo", mapOf("target_city_id" to targetCityId), cb)

/**
 * The only request here that sets POST.
 */
internal fun publishTravelRequest(params: Map<String, Any?>, cb: NetRequestCallback<SFCPublishTravelResponse>) = send("dPublishTravel", params, cb, post = true)

internal fun getSfcOrderListRequest(params: Map<String, Any?>, cb: NetRequestCallback<SFCOrderResponse>) = send("dGetSfcOrderList", params, cb)

internal fun getSfcIndexActsRequest(cb: NetRequestCallback<SFCActResponse>) = send("dSfcIndexActs", emptyMap(), cb)
