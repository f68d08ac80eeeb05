/*
 * The answer comes through the listener, not a return value, so a check may finish later.
 */
package distance

import android.content.Context
import com.didi.map.sug.business.data.POI

/**
 * Checks a place picked on the suggestion page before the page takes it.
 */
interface CheckDistanceModel {
    fun check(context: Context, poi: POI, listener: DistanceResultListener)
}
