package watermark.config

import android.provider.MediaStore
import com.didiglobal.watermark.lifecycle.ScreenShotObserver
import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.didiglobal.watermark.view.WatermarkViewManager
import watermark.protocol.GlobalConfigProtocol

/**
 * The watermark's settings. Setting them starts the watermark: the top activity is tracked
 * and screenshots are watched.
 */
object ConfigHolder {

    @Volatile
    var trackConfig: GlobalConfigProtocol? = null
        private set

    fun setConfig(config: GlobalConfigProtocol) {
        trackConfig = config
        config.application.registerActivityLifecycleCallbacks(TopActivityLifecycleManager)
        config.application.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, ScreenShotObserver())
        WatermarkViewManager.show(true)
    }

    fun show(isShow: Boolean) = WatermarkViewManager.show(isShow)

    fun refresh() = WatermarkViewManager.show(WatermarkViewManager.isWatermarkEnabled())
}
