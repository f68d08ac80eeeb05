/*
 * Static entry points that pass show and click events straight on to logging.DetectionLogger, with
 * the arguments unchanged.
 */
package state.detection.tracker

/** The state-detection rows' events, by row id. */
object DetectionLogger {
    @JvmStatic
    fun logShow(scene: Int, itemId: Int) = logging.DetectionLogger.logShow(scene, itemId)

    @JvmStatic
    fun logClick(scene: Int, itemId: Int, text: String) = logging.DetectionLogger.logClick(scene, itemId, text)
}
