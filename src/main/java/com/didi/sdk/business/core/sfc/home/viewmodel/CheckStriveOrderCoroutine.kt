/*
 * Forwards the order id to the strive-order check, wrapping the result block in
 * CheckStriveOrderCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

internal suspend fun checkStriveOrderCoroutine(oid: String, checkResultBlock: (Boolean) -> Unit) {
    SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
}
