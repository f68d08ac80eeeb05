/*
 * Collects key=value pairs in a StringBuilder and prints them as one line with Log.println under
 * DownloadLogger.TAG.
 */
package download.log

import android.util.Log

/**
 * Builds one structured log line of key=value pairs.
 */
class LogBuilder {

    /** A line at an android.util.Log priority (2 is VERBOSE), written by flush. */
    class LeveledBuilder(private val level: Int) {
        private val fields = StringBuilder()

        fun add(key: String, value: String) = apply {
            // Example: add("a", "1") then add("b", "2") gives "a=1 b=2".
            if (fields.isNotEmpty()) fields.append(' ')
            fields.append(key).append('=').append(value)
        }

        /**
         * fields is not cleared here, so a second flush prints the same line again.
         */
        fun flush() {
            Log.println(level, DownloadLogger.TAG, fields.toString())
        }
    }
}
