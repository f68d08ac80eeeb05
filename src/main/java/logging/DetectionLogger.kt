/*
 * Sends Omega events for the state-detection rows, and trackExpose and trackClick send the same
 * events as logShow and logClick.
 */
package logging

import com.didichuxing.omega.sdk.Omega

/** The state-detection rows' events, by row type. */
object DetectionLogger {
    @JvmStatic
    fun trackExpose(scene: Int, type: Int) = logShow(scene, type)

    @JvmStatic
    fun trackClick(scene: Int, type: Int, text: String) = logClick(scene, type, text)

    @JvmStatic
    fun logShow(scene: Int, type: Int) = Omega.trackEvent("hh_state_detection_row_sw", mapOf("scene" to scene, "type" to type))

    @JvmStatic
    fun logClick(scene: Int, type: Int, text: String) =
        Omega.trackEvent("hh_state_detection_row_ck", mapOf("scene" to scene, "type" to type, "bt_txt" to text))
}
