/*
 * Sends two dock analytics events through the shared EventReporter. Each function reports one
 * event name with the same three string fields, keyed page, dock_status and dock_status_sub.
 */
package assistant.window.dock

import com.didi.sdk.business.api.EventReporter
import kotlin.jvm.JvmStatic

class DockTracker {
    /**
     * 停靠相关的事件埋点
     */
    companion object DockEventReporter {
        /**
         * 上报 hh_dri_dock_ck 事件
         */
        @JvmStatic
        fun reportDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            // The three arguments are put into the map exactly as given, with no defaults and no
            // check for empty strings.
            EventReporter.instance().report("hh_dri_dock_ck", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }

        /**
         * 上报 hh_dri_dock_sw 事件
         */
        @JvmStatic
        fun reportDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            EventReporter.instance().report("hh_dri_dock_sw", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }
    }
}
