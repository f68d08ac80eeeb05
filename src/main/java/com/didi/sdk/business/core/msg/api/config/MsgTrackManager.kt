/*
 * A single shared object that passes tracking events to a delegate you can set; until
 * trackDelegate is set, track does nothing.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 * 消息中心埋点管理类。
 */
object MsgTrackManager {
    var trackDelegate: TrackDelegate? = null

    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }

    interface TrackDelegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }
}
