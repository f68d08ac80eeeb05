/*
 * Single shared holder whose LiveData carries Passport's dispatch id each time refresh is called.
 */
package com.didi.sdk.business.core.home.api

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.foundation.passport.Passport

/**
 * The home page's dispatch: refresh publishes the running dispatch id to its observers.
 */
class HomeDispatchApi private constructor() {

    val dispatchId = MutableLiveData<String>()

    fun refresh() {
        // postValue can be called from any thread. Observers get the value on the main thread, and
        // of several posts made before it runs, only the last is kept.
        dispatchId.postValue(Passport.instance().dispatchId)
    }

    companion object {
        private val INSTANCE = HomeDispatchApi()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
