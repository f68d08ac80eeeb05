/*
 * Forwards a string-resource toast to the view layer's toast helper of the same name.
 */
package com.didi.sdk.business.api

class ToastUtil private constructor() {

    fun showToast(resId: Int) = com.didi.sdk.business.view.toast.ToastUtil.showToast(resId)

    companion object {
        private val INSTANCE = ToastUtil()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
