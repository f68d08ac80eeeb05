/*
 * Holds the hitch-ride home's state as LiveData. Values are set with postValue, so they can come
 * from the IO coroutine scope or from network callbacks. The scope is cancelled in onCleared.
 * SfcModel keeps the latest index and time picker as plain fields beside the observable copies.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.tools.utils.CacheStore
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The hitch-ride home: its index, activities and trips, and the can-grab-order check.
 * loadingState true shows the page's failed state; finishLoading ends a refresh.
 */
class SFCHomeViewModel : ViewModel() {

    inner class SfcModel {
        var sfcIndex: JsonElement? = null
        var timePicker: JsonElement? = null

        fun setActs(acts: JsonElement?) {
            // Acts are not kept in SfcModel; they go straight to the sfcActs LiveData.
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

    /** The answer of the last can-grab-order check: the order and whether it may be grabbed. */
    val striveOrderChecked = MutableLiveData<Pair<String, Boolean>>()
    /**
     * SupervisorJob keeps one failed check from cancelling the others, and Dispatchers.IO runs the
     * work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Asks the server, under the loading dialog, whether the order may be grabbed; the job ends once asked. */
    fun checkStriveOrder(oid: String): Job {
        LoadingHelper.getInstance().showLoading()
        // The answer is posted as a pair, for example ("42", true).
        return scope.launch { checkStriveOrderCoroutine(oid) { striveOrderChecked.postValue(oid to it) } }
    }

    /**
     * Cancels any checks still in progress when the model is cleared.
     */
    override fun onCleared() = scope.cancel()

    fun updateSfcIndex(response: SFCIndexResponse) {
        sfcModel.sfcIndex = response.data
        // The same data is kept in sfcModel and posted to observers, and then the refresh ends.
        sfcIndex.postValue(response.data)
        finishLoading()
    }

    fun finishLoading() {
        // Posting lets network threads end the refresh.
        refreshing.postValue(false)
    }
}
