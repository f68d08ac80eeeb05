/*
 * The class is open so it can be extended. unionPayParams stays null until set, and the order text
 * inside it may itself be null.
 */
package com.kf.universal.pay.sdk.method.model

/**
 * What the server prepared for a payment, per pay method.
 */
open class PrepayInfo {
    var unionPayParams: UnionPayParams? = null

    /** The UnionPay order. */
    class UnionPayParams(private val orderInfo: String?) {
        fun getOrderInfo(): String? = orderInfo
    }
}
