/*
 * Sends a voice assistant card-show event to EventReporter, attaching the order id only when one
 * is given.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.EventReporter

class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 语音助手播报卡片出现时埋点
         * @param orderId 订单id
         */
        @JvmStatic
        fun trackCardShow(orderId: String?) {
            val map = mutableMapOf<String, Any>()

            // A null orderId leaves the map empty, but the event is still tracked.
            orderId?.let {
                map["order_id"] = it
            }
            EventReporter.getInstance().track("hh_voice_assistant_card_sw", map)
        }
    }
}
