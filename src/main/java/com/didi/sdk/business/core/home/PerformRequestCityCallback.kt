/*
 * Finishes a request handler's city step, publishing the cached result when a city id arrives or
 * reporting error 8 otherwise.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.CityApi

internal class PerformRequestCityCallback(
    private val handler: HHHomeRepository.RequestHandler
) : CityApi.Callback {
    override fun onCityIdReceived(cityId: String) {
        // The cityId value itself is unused; only a cached result increments the counter, and
        // setResult is called in both cases.
        val result = handler.getCachedResult()?.also {
            handler.counter.incrementAndGet()
        } ?: run {
            handler.handleError(8)
        }
        handler.setResult(result)
    }

    override fun onEmpty() {
        handler.handleError(8)
    }
}
