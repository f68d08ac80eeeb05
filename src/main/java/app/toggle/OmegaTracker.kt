/*
 * Passes an event id and its attribute map unchanged to Omega.trackEvent.
 */
package app.toggle

import com.didichuxing.omega.sdk.Omega

object OmegaTracker {

    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(
            eventId,
            mapTracks
        )
    }

}
