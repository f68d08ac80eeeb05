/*
 * Forwards debug and warning messages to android.util.Log; the private constructor makes instance
 * the only object.
 */
package app.abi

import android.util.Log

/**
 * The log of the code-coverage and JVMTI tools.
 */
class CoverageLogger private constructor() {

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    companion object {
        @JvmStatic
        val instance = CoverageLogger()
    }
}
