/*
 * Static wrappers that pass error and debug lines straight to Android's Log.
 */
package lanranor

import android.util.Log

object Logcat {
    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable?) = Log.e(tag, msg, t)

    @JvmStatic
    fun d(tag: String, msg: String) = Log.d(tag, msg)
}
