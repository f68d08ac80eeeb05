/*
 * A single shared holder of the dispatch id, empty until it is set and volatile so any thread sees
 * the latest value.
 */
package com.didi.sdk.foundation.passport

/**
 * The driver's running dispatch.
 */
class Passport private constructor() {

    @Volatile
    var dispatchId: String = ""

    companion object {
        private val INSTANCE = Passport()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
