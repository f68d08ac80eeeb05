/*
 * Three states that a BizStateListener receives along with a reason and a message.
 */
package com.didichuxing.bigdata.dp.locsdk.biz

/**
 * What the app is doing, as the location module sees it.
 */
enum class BizState {
    IDLE, ONLINE, SERVING
}
