package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.tools.utils.CacheStore
import com.google.gson.JsonElement

/**
 * The hitch-ride home: its index, activities and trips. loadingState true shows the page's
 * failed state; finishLoading ends a refresh.
 */
class SFCHomeViewModel : ViewModel() {

    inner class SfcModel {
        var sfcIndex: JsonElement? = null
        var timePicker: JsonElement? = null

        fun setActs(acts: JsonElement?) {
            sfcActs.postValue(acts)
        }

        /** The trips are cached too, until BusinessApi clears them. */
        fun setTravelList(travelList: JsonElement?) {
            CacheStore.getInstance().put(BusinessApi.TRAVEL_CACHE_KEY, travelList)
            this@SFCHomeViewModel.travelList.postValue(travelList)
        }
    }

    val sfcModel = SfcModel()
    val loadingState = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val sfcIndex = MutableLiveData<JsonElement?>()
    val sfcActs = MutableLiveData<JsonElement?>()
    val travelList = MutableLiveData<JsonElement?>()

    fun updateSfcIndex(response: SFCIndexResponse) {
        sfcModel.sfcIndex = response.data
        sfcIndex.postValue(response.data)
        finishLoading()
    }

    fun finishLoading() {
        refreshing.postValue(false)
    }
}
