/*
 * Receives the new BizState with a reason and a message; BizManager keeps these listeners.
 */
package com.didichuxing.bigdata.dp.locsdk.biz

interface BizStateListener {
    fun onBizStateChanged(state: BizState, reason: String, message: String)
}
