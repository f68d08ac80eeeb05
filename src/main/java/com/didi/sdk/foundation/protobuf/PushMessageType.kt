/*
 * Push listeners compare a push's type with value to pick the data they decode.
 */
package com.didi.sdk.foundation.protobuf

/**
 * The kinds of data the push link delivers.
 */
enum class PushMessageType(val value: Int) {
    kPushMessageTypeUnifyReq(1),
    kPushMessageTypeMarketingMsg(2)
}
