/*
 * Declares level calls plus variants that carry a throwable, an extra argument, or a date and
 * path; formatting is left to implementations.
 */
package app.log

import java.util.Date

/**
 * A logger that writes under one tag.
 */
interface TagLogger {
    fun debug(msg: String)
    fun error(msg: String)
    fun info(msg: String)
    fun warn(msg: String)
    fun logThrowable(msg: String, e: Throwable)
    fun logException(msg: String, e: Exception)
    fun logExceptionOnly(msg: String, e: Exception)
    fun logWithArg(msg: String, add: String)
    fun logWithDateAndPath(msg: String, date: Date, path: String)
}
