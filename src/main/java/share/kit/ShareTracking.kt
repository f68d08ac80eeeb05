/*
 * Reports screenshot-share user actions to the EventReporter singleton. Each method sends its own
 * fixed event name with a fresh map whose only entry is the page.
 */
package share.kit

import com.didi.sdk.business.api.EventReporter
import java.util.HashMap

class ShareTracking {

    /**
     * Screenshot share tracking events.
     */
    companion object ScreenshotTracker {
        @JvmStatic
        fun trackCancel(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            // The page is stored as given, so a null page becomes a null value under the "page"
            // key rather than a missing key.
            params["page"] = page
            EventReporter.instance().track("kf_screenshot_share_cancel_ck", params)
        }

        @JvmStatic
        fun trackCardShow(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            EventReporter.instance().track("kf_screenshot_share_card_sw", params)
        }

        @JvmStatic
        fun trackWechatClick(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            EventReporter.instance().track("kf_screenshot_share_wechat_ck", params)
        }

        @JvmStatic
        fun trackMomentClick(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            EventReporter.instance().track("kf_screenshot_share_moment_ck", params)
        }
    }
}
