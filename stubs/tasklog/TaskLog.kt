// Stand-in for the task SDK's log: writes its messages to android.util.Log.
package tasklog

import android.util.Log

object TaskLog {

    @JvmField
    val logger = Logger()

    class Logger {
        fun logMessage(msg: String) {
            Log.w("TaskLog", msg)
        }
    }
}
