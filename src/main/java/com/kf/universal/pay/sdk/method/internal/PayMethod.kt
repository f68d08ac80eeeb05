/*
 * The base for each payment method. It gives an id and a pay type, checks generic parameters
 * through checkParam and isAvailable, and starts from the server's PrepayInfo through startPay;
 * the result goes to whatever PayCallBack is in mCallBack.
 */
package com.kf.universal.pay.sdk.method.internal

import android.content.Context
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * One way to pay: it checks its parameters, starts the payment and reports the end to mCallBack.
 */
abstract class PayMethod(protected val mContext: Context) {

    /** How a payment ended. */
    interface PayCallBack {
        fun onComplete()
        fun onError(code: Int, message: String)
    }

    @JvmField
    var mCallBack: PayCallBack? = null

    abstract fun getMethodId(): Int

    abstract fun getPayType(): Int

    abstract fun <T> checkParam(payParam: T): Boolean

    abstract fun <T> isAvailable(payParam: T): Boolean

    abstract fun startPay(payParam: PrepayInfo)
}
