package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * The orders that match a hitch-ride trip, by page, with the business area and the
 * destination's counties.
 */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessArea = MutableLiveData<JsonElement?>()
    val destCountyInfo = MutableLiveData<JsonElement?>()
    val orderPage = MutableLiveData<Pair<Int, JsonElement?>>()
    val orderError = MutableLiveData<Pair<Int, String?>>()

    fun showBusinessOrderList(page: Int, response: SFCOrderResponse) {
        orderPage.postValue(page to response.data)
    }

    fun showBusinessOrderListError(page: Int, response: BaseNetResponse?) {
        orderError.postValue(page to response?.errmsg)
    }
}
