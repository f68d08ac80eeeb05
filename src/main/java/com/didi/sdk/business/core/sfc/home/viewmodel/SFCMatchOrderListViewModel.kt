/*
 * Exposes the match-order screen's data as LiveData: the area, the counties, and pages of orders
 * or their errors. Each page result is paired with its page number, so an observer can tell which
 * page answered. Loads run on an IO scope that is cancelled in onCleared. The show methods use
 * postValue, so they work from any thread.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The orders that match a hitch-ride trip, by page, with the business area and the
 * destination's counties. The loads ask the server through SFCHomeBiz; their callbacks fill
 * this model (the area and counties under the loading dialog). Each load's job ends once its
 * request is sent.
 */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessArea = MutableLiveData<JsonElement?>()
    val destCountyInfo = MutableLiveData<JsonElement?>()
    val orderPage = MutableLiveData<Pair<Int, JsonElement?>>()
    val orderError = MutableLiveData<Pair<Int, String?>>()
    /**
     * SupervisorJob keeps one failed load from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun loadBusinessArea(params: Map<String, Any?>): Job {
        LoadingHelper.getInstance().showLoading()
        return scope.launch { SFCHomeBiz.getBusinessArea(params, BusinessAreaCallback(this@SFCMatchOrderListViewModel)) }
    }

    fun loadDestCountyInfo(targetCityId: Int): Job {
        LoadingHelper.getInstance().showLoading()
        return scope.launch { SFCHomeBiz.getDestCountyInfo(targetCityId, DestCountyInfoCallback(this@SFCMatchOrderListViewModel)) }
    }

    /** One page of orders; the page number goes with the other parameters as "page". */
    fun loadBusinessOrderList(page: Int, params: Map<String, Any?>): Job {
        return scope.launch {
            // params + pair builds a new map and leaves the caller's map unchanged; an existing
            // "page" key is replaced. Example: page 2 with {city=1} sends {city=1, page=2}.
            SFCHomeBiz.getBusinessOrderList(params + ("page" to page), BusinessOrderListCallback(this@SFCMatchOrderListViewModel, page))
        }
    }

    override fun onCleared() = scope.cancel()

    fun showBusinessOrderList(page: Int, response: SFCOrderResponse) {
        // Example: page 3 posts (3, data), and the observer reads the number to place the orders.
        orderPage.postValue(page to response.data)
    }

    fun showBusinessOrderListError(page: Int, response: BaseNetResponse?) {
        // A null response posts (page, null), so the message may be missing.
        orderError.postValue(page to response?.errmsg)
    }
}
