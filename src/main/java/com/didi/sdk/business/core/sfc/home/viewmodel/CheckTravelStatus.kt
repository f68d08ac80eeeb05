/*
 * Asks SFCHomeBiz to check one travel's status, and CheckTravelStatusCallback reports the outcome
 * to block.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

suspend fun checkTravelStatus(travelId: String, block: (Boolean, Int?, String?) -> Unit) {
    SFCHomeBiz.checkTravelStatus(travelId, CheckTravelStatusCallback(block))
}
