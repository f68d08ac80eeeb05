/*
 * Sends row show and click events through Omega.trackEvent, with the scene and row id as
 * attributes; click events also carry the button text.
 */
package tracking

import com.didichuxing.omega.sdk.Omega

/** The state-detection message rows' events. */
object DetectionLogger {
    @JvmStatic
    fun trackItemShow(scene: Int, id: Int) = Omega.trackEvent("hh_state_detection_item_sw", mapOf("scene" to scene, "id" to id))

    @JvmStatic
    fun trackItemClick(scene: Int, id: Int, text: String) =
        Omega.trackEvent("hh_state_detection_item_ck", mapOf("scene" to scene, "id" to id, "bt_txt" to text))
}
