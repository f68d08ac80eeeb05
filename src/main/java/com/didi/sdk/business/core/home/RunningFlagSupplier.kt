/*
 * Supplies the handler's running check, evaluated again on every invocation.
 */
package com.didi.sdk.business.core.home

internal class RunningFlagSupplier(
    private val handler: HHHomeRepository.RequestHandler
) : () -> Boolean {
    override fun invoke() = handler.checkRunning()
}
