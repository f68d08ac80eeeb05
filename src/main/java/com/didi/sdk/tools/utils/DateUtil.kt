/*
 * Holds date-format pattern constants and static helpers that read the system clock, format
 * timestamps with SimpleDateFormat, split a time into day, hour and minute, and compare calendar
 * days in a fixed GMT+08:00 zone. The millisecond and second getters both compare the clock
 * reading against TIME_THRESHOLD to decide whether to scale it.
 */
package com.didi.sdk.tools.utils

import annotations.ApiMarker
import environment.AppEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtil {
    companion object {
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val MD = "MM月dd日"
        const val MD_HM = "MM月dd日 HH:mm"
        const val MS = "mm分ss秒"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD = "yyyy-MM-dd"
        const val YYMD = "yyyy年MM月dd日"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val HM = "HH:mm"
        const val MDHM = "MM-dd HH:mm"
        const val MD_OR_HM = "MM/dd HH:mm"

        private const val MILLISECOND_SPEC = 1000

        // Timestamps below this value are treated as seconds, above it as milliseconds.
        const val TIME_THRESHOLD = 100000000000.0
        /**
         * 获取当前时间毫秒的时间戳
         */
        @ApiMarker
        @JvmStatic
        fun getCurrentMillis(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Readings below the threshold are treated as seconds and multiplied by 1000; all
            // others are returned as milliseconds.
            return if (currentTimeMillis  < TIME_THRESHOLD) {
                currentTimeMillis * 1000
            } else {
                currentTimeMillis
            }
        }

        @ApiMarker
        @JvmStatic
        fun getNowText(): String? {
            return AppEnvironment.now().toString()
        }

        /**
         * 获取当前时间秒的时间戳
         */
        @ApiMarker
        @JvmStatic
        fun getCurrentSeconds(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Above the threshold the reading is taken as milliseconds and divided by 1000,
            // dropping the remainder; otherwise it is returned unchanged.
            return if (currentTimeMillis > TIME_THRESHOLD.toLong()) {
                currentTimeMillis / MILLISECOND_SPEC
            } else {
                currentTimeMillis
            }
        }

        /**
         * 获取指定Format的时间
         */
        @ApiMarker
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
             // When TextUtil reports the pattern empty, an empty string is returned instead of
             // formatting; otherwise the pattern is applied with the default locale and time zone.
             if (TextUtil.isEmpty(format)) {
                return ""
            }
            return SimpleDateFormat(format!!).format(Date(ms))
        }

        @ApiMarker
        @JvmStatic
        fun formatNow(format: String?): String? {
            return formatTime(getCurrentMillis(), format)
        }

        @ApiMarker
        @JvmStatic
        fun formatMinuteSecond(ms: Long): String {
            // Hours are dropped: 3,725,000 ms is 3725 s, so sec is 5 and minute is 62 % 60 = 2,
            // giving "02:05".
            val seconds = ms / 1000
            val sec = seconds % 60
            val minute = seconds / 60 % 60

            return String.format(Locale.getDefault(), "%02d:%02d", minute, sec)
        }


        @ApiMarker
        @JvmStatic
        fun getDateParts(time: Long): IntArray? {
            // Order is day of month, hour of day, minute, read in the device's default zone, so
            // 09:05 on the 14th gives [14, 9, 5].
            val parts = IntArray(3)

            val cal = Calendar.getInstance()
            cal.timeInMillis = time
            parts[0] = cal.get(Calendar.DAY_OF_MONTH)
            parts[1] = cal.get(Calendar.HOUR_OF_DAY)
            parts[2] = cal.get(Calendar.MINUTE)

            return parts
        }

        /**
         * Check if two time points belong to the same day (in GMT+08:00).
         *
         * @return true if 2 timestamps are in the same day of year.
         */
        @ApiMarker
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1 = Calendar.getInstance()
            // The zone is fixed whatever the device setting, so 23:30 and 00:30 the next day in
            // GMT+08:00 count as different days even where they share a local date.
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2 = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2
            val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            return sameYear && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }
    }
}
