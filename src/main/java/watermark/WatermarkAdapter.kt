/*
 * Keeps one process-wide watermark setup. init stores the protocol and passes a
 * GlobalConfigProtocol built from it to ConfigHolder. showWatermark and refresh forward to
 * ConfigHolder only when init has succeeded and the stored config still reports enabled, so
 * calling them before init does nothing.
 */
package watermark

import androidx.annotation.MainThread
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.utils.WatermarkUtils
import watermark.config.ConfigHolder
import watermark.protocol.GlobalConfigProtocol
import watermark.protocol.WatermarkProtocol

object WatermarkAdapter {
    private const val TAG = "WatermarkAdapter"

    var mProtocol: WatermarkProtocol? = null
    private var isInit = false

    @MainThread
    fun init(protocol: WatermarkProtocol) {
        Logger.log(TAG, "init start")
        // Only the first successful call takes effect, and protocols passed later are ignored.
        if (isInit) {
            return
        }
        // A disabled config returns before isInit is set, so a later init call can still succeed.
        if (!WatermarkUtils.isEnabled(protocol.config)) {
            return
        }
        isInit = true

        mProtocol = protocol
        val globalConfigProtocol =
            GlobalConfigProtocol(protocol)
        Logger.log(TAG, "gen globalConfigProtocol: $globalConfigProtocol")
        ConfigHolder.setConfig(globalConfigProtocol)
        Logger.log(TAG, "init end")
    }

    fun isEnable(): Boolean {
        return (isInit && WatermarkUtils.isEnabled(mProtocol?.config))
    }

    @MainThread
    fun showWatermark(isShow: Boolean) {
        val isEnable = isEnable()
        Logger.log(TAG, " showWatermark isShow:$isShow isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        ConfigHolder.show(isShow)
    }

    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.log(TAG, " refresh isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        ConfigHolder.refresh()
    }
}
