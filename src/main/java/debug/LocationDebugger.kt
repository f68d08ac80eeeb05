/*
 * Writes each dropped fix to the location log as "dropped (reason): " followed by the fix's string
 * form.
 */
package debug

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Records the fixes the location module drops, with why.
 */
object LocationDebugger {
    @JvmStatic
    fun record(reason: String, location: DLocation) {
        LogHelper.log("dropped ($reason): $location")
    }
}
