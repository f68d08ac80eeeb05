/*
 * Each subclass names its push type and message class. onPushData ignores other push types, parses
 * the bytes with one shared Wire instance and passes both the Wire instance and the message to
 * handleMessage. Data that fails with an IOException is logged under the subclass's simple name
 * and dropped.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.io.IOException

/**
 * Decodes the push data of its type as a Wire message and handles it.
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener() {

    private val wire = Wire()

    abstract fun getMessageClass(): Class<T>

    abstract fun getPushMessageType(): PushMessageType

    abstract fun getMsgType(): MsgType

    abstract fun handleMessage(wire: Wire, msg: T)

    override fun onPushData(pushType: Int, data: ByteArray) {
        if (pushType != getPushMessageType().value) return
        try {
            handleMessage(wire, wire.parseFrom(data, getMessageClass()))
        } catch (e: IOException) {
            SpiDepsApi.error(javaClass.simpleName, "Bad push data: $e")
        }
    }
}
