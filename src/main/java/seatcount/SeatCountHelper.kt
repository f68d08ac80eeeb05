package seatcount

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import annotations.ApiMarker
import kotlin.math.min

object SeatCountHelper {

    // Falls back to 4 when no valid (>= 1) value is provided
    @ApiMarker
    @JvmStatic
    fun getDefaultSeatCount(est:ConfirmInfo?):Int{

        var defaultCount = 4

        est?.getSeatInfo()?.getDefaultSeatCount()?.let {
            if (it>=1){
                defaultCount = it
            }
        }

        return defaultCount

    }

    // Valid seat count is capped by the default seat count
    @ApiMarker
    @JvmStatic
    fun getSeatCount(est:ConfirmInfo?):Int{

        var defaultCount = getDefaultSeatCount(est)

        est?.getSeatInfo()?.getSeatCount()?.let {
            if (it >= 1) {
                // A positive seat count can only lower the default, never raise it: a count of 6
                // with a default of 4 gives 4, and 0 or null keeps 4.
                defaultCount = min(it, defaultCount)
            }
        }

        return defaultCount

    }

}
