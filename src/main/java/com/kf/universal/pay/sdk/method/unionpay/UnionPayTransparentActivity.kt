/*
 * Bridges the UnionPay SDK to a callback. The caller stores an IUPPayCallBack through
 * setPayCallback, then starts this activity with the order text in the "orderInfo" extra. onCreate
 * passes that order to UPPayAssistEx.startPay, and the SDK's result is handed to the stored
 * callback.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle
import com.unionpay.UPPayAssistEx

/** The UnionPay SDK's answer: "success", "cancel" or another word for a failure. */
interface IUPPayCallBack {
    fun onResult(resultString: String?)
}

/**
 * A page without a face that hands the order to the UnionPay SDK and its answer back to the
 * callback set before it started.
 */
class UnionPayTransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UPPayAssistEx.startPay(this, intent.getStringExtra("orderInfo")) { result ->
            payCallback?.onResult(result)
            // The callback is cleared after one answer, so it is not kept once this payment ends.
            payCallback = null
            finish()
        }
    }

    companion object {
        /**
         * This field is shared by every instance, so only the most recently set callback hears the
         * next answer.
         */
        private var payCallback: IUPPayCallBack? = null

        fun setPayCallback(cb: IUPPayCallBack) {
            payCallback = cb
        }
    }
}
