/*
 * Maps the three listen-card types to the integers 1, 2 and 3.
 */
package com.didi.sdk.business.core.home.model

class HomeListenAssistant {
    enum class ListenCardType(val value: Int) {
        AUTO_GRAB_STATUS(1), LUCKY_BOX_STATUS(2), REALTIME_DEST_STATUS(3)
    }
}
