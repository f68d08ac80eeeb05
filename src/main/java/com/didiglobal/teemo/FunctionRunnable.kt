/*
 * Wraps a no-argument lambda as a Runnable that calls it when run.
 */
package com.didiglobal.teemo

internal class FunctionRunnable(private val function: () -> Unit): Runnable {

    override fun run() {

        function.invoke()
    }
}
