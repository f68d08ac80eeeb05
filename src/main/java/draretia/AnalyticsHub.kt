/*
 * One shared Tracker sends each map entry to the app event reporter as a separate event. An empty
 * map sends nothing.
 */
package draretia

import com.didi.sdk.business.api.EventReporter as AppEventReporter

/**
 * Where the tools send their analytics.
 */
object AnalyticsHub {

    val tracker = Tracker()

    /** Sends each value as an event of its own name. */
    class Tracker {
        fun track(values: Map<String, Any>) {
            values.forEach { (key, value) -> AppEventReporter.getInstance().track(key, value) }
        }
    }
}
