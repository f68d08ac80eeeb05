/*
 * Implements TagLogger by forwarding each call to LogSink under a tag built from a fixed prefix
 * plus the given tag. Each method only picks a level: logThrowable and logExceptionOnly go to
 * error, while logException and the placeholder methods go to warn. The placeholder methods fill
 * "{}" markers in the message before sending it.
 */
package app.log

import app.metrics.LogSink
import java.util.Date
import markers.ApiMarker

class CacheLogger(tag: String): TagLogger {

    /**
     * Built once from the constructor tag and never changed afterwards.
     */
    private var fullTag = "视频缓存-$tag"

    override fun debug(msg: String) {
        LogSink.debug(fullTag, msg)
    }

    override fun error(msg: String) {
        LogSink.error(fullTag, msg)
    }

    override fun info(msg: String) {
        LogSink.info(fullTag, msg)
    }

    override fun logThrowable(msg: String, e: Throwable) {
        LogSink.error(fullTag, "$msg Throwable:$e")
    }

    override fun logException(msg: String, e: Exception) {
        LogSink.warn(fullTag, "$msg Exception:$e")
    }

    override fun logWithArg(msg: String, add: String) {
        // replace swaps every "{}", so "a {} b {}" with add "x" becomes "a x b x".
        LogSink.warn(fullTag, msg.replace("{}", add))
    }

    // The first "{}" takes the date, the next one the path.
    override fun logWithDateAndPath(msg: String, date: Date, path: String) {
        // Placeholders are matched literally; if msg has only one "{}", the path is dropped.
        LogSink.warn(fullTag, msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path))
    }

    override fun warn(msg: String) {
        LogSink.warn(fullTag, msg)
    }

    override fun logExceptionOnly(msg: String, e: Exception) {
        LogSink.error(fullTag, "$msg Exception:$e")
    }

    companion object {
        @ApiMarker
        @JvmStatic
        fun create(tag: String): CacheLogger {
            return CacheLogger(tag)
        }
    }

}
