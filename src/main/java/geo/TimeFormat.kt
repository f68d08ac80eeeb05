/*
 * Turns a count of seconds into a localized string, filling the common_txt_minute_second format
 * with total minutes and leftover seconds, so the app context must already be available from
 * AppContextProvider.
 */
package geo

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.foundation.map.R
import marker.ApiMarker
import java.util.concurrent.TimeUnit

object TimeFormat {

    @JvmStatic
    @ApiMarker
    fun formatSeconds(timeUnitSecond: Long): String {
        // Negative input is clamped to zero. 125 gives minute 2 and second 5, 3725 minute 62 and
        // second 5.
        val second = if (timeUnitSecond < 0) 0L else timeUnitSecond
        val secondRemainder = second % 3600

        val minute = TimeUnit.SECONDS.toMinutes(second)
        val timeFormat = AppContextProvider.instance().appContext.getString(R.string.common_txt_minute_second)

        // Reducing mod 3600 first leaves the value mod 60 unchanged, so the seconds shown are
        // always 0 to 59.
        return String.format(timeFormat, minute, (secondRemainder % 60))
    }
}
