/*
 * Wraps a WatermarkProtocol and reads each value from it again on every access; nothing is cached.
 */
package watermark.protocol

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.HostConfig
import ra.HybridView

/**
 * The watermark's settings from the app's protocol: the page ids, the image service's URL (on
 * the host "host.watermark" when that is set), who and where the watermark is for, and the
 * screenshot events' sample rate (extra param "sample_rate").
 */
class GlobalConfigProtocol(private val protocol: WatermarkProtocol) {

    val application get() = protocol.getApplication()

    /**
     * The URL is rehosted through HostConfig under the key watermark on every read.
     */
    val newUrl: String?
        get() = HostConfig.getInstance().rehost("watermark", protocol.getApiUrl())

    val userId: String?
        get() = protocol.getUserId()

    val cityId: String?
        get() = protocol.getCityId()

    /**
     * A sample_rate of any Number type, such as 1 or 0.5, becomes a Float; a missing or
     * non-numeric value gives null.
     */
    val sampleRate: Float?
        get() = (protocol.getExtraParams()?.get("sample_rate") as? Number)?.toFloat()

    /** A page that hosts a hybrid container is named by the container. */
    fun getPageId(activity: Activity): String =
        protocol.getContainerName(activity.window?.peekDecorView()?.let { findHybridView(it) } ?: activity)

    /**
     * A depth-first search from the decor view. A node that is itself a HybridView is returned
     * before its children are looked at, children are tried in index order, and the first match
     * ends the search.
     */
    private fun findHybridView(view: View): HybridView? = when (view) {
        is HybridView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findHybridView(view.getChildAt(it)) }
        else -> null
    }
}
