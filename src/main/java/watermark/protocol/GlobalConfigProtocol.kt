package watermark.protocol

import android.app.Activity

/**
 * The watermark's settings from the app's protocol: the page ids, the image service's URL and
 * the screenshot events' sample rate (extra param "sample_rate").
 */
class GlobalConfigProtocol(private val protocol: WatermarkProtocol) {

    val application get() = protocol.getApplication()

    val newUrl: String?
        get() = protocol.getApiUrl()

    val sampleRate: Float?
        get() = (protocol.getExtraParams()?.get("sample_rate") as? Number)?.toFloat()

    fun getPageId(activity: Activity): String = protocol.getContainerName(activity)
}
