/*
 * Each constant carries its numeric wire value in value.
 */
package com.didi.sdk.foundation.protobuf

/**
 * The app-level message types carried over the push link.
 */
enum class MsgType(val value: Int) {
    kMsgTypeAppPushMessageReq(0x100)
}
