/*
 * Supplies the handler's dispatch id, read again on every invocation.
 */
package com.didi.sdk.business.core.home

internal class RunningDispatchIdSupplier(
    private val handler: HHHomeRepository.RequestHandler
) : () -> Int {
    override fun invoke() = handler.getDispatchId()
}
