/*
 * Keeps one shared, replaceable Logger: installLogger sets it, falling back to DebugLogger when
 * given null, and logThrowable forwards to it. Until installLogger runs, logger is null and
 * logThrowable drops messages. log goes through LogBuilder and never touches the installed logger.
 */
package download.log

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLogger {

    /**
     * Public and mutable, so direct assignment bypasses the DebugLogger fallback.
     */
    var logger: Logger? = null

    const val TAG = "PkgDowloadLog"

    fun installLogger(logger: Logger?) {
        this.logger = logger ?: DebugLogger()
    }

    fun logThrowable(msg: String, throwable: Throwable? = null) {
        logger?.log(msg, throwable)
    }

    class DebugLogger : Logger {
        // Nothing is printed; only the debug flag is queried.
        override fun log(msg: String, throwable: Throwable?) {
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }

    fun log(msg: String) {
        LogBuilder.LeveledBuilder(2)
            .add("log", msg)
            .flush()
    }
}
