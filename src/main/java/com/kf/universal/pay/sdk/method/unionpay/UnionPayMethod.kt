/*
 * Starts a payment by registering a result callback with UnionPayTransparentActivity, then
 * launching that activity with the order info from the prepay data as the "orderInfo" extra. The
 * callback turns the result string into calls on the base class's mCallBack: "success" completes,
 * "cancel" reports error 1, and any other value, null included, reports error 5.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    override fun getMethodId(): Int {
        return 209
    }

    override fun getPayType(): Int {
        return 0
    }

    override fun <T> checkParam(payParam: T): Boolean {
        return true
    }

    override fun <T> isAvailable(payParam: T): Boolean {
        return true
    }

    override fun startPay(payParam: PrepayInfo) {
        // Set before the activity starts so that the result can reach this instance.
        UnionPayTransparentActivity.Companion.setPayCallback(upCallback)
        // This is null when unionPayParams is null, and the extra is still added.
        val orderInfo = payParam.unionPayParams?.getOrderInfo()
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).putExtra("orderInfo", orderInfo))
    }

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(resultString: String?) {
            when (resultString) {
                "success" -> {
                    mCallBack?.onComplete()
                }
                "cancel" -> {
                    mCallBack?.onError(1, "")
                }
                else -> {
                    mCallBack?.onError(5, "")
                }
            }
        }
    }
}
