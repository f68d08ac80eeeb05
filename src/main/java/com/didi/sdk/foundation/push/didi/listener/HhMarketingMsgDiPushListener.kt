/*
 * Accepts only pushes of the marketing type, decodes their bytes as UTF-8 JSON and passes the
 * object to onDataReceived. Bytes that are not a JSON object are logged under the subclass's
 * simple name and dropped.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import org.json.JSONException
import org.json.JSONObject

/**
 * Marketing pushes: UTF-8 JSON, handed on as a JSONObject.
 */
abstract class HhMarketingMsgDiPushListener : AbsPushRcvDataListener() {

    abstract fun onDataReceived(data: JSONObject?)

    override fun onPushData(pushType: Int, data: ByteArray) {
        if (pushType != PushMessageType.kPushMessageTypeMarketingMsg.value) return
        try {
            onDataReceived(JSONObject(String(data, Charsets.UTF_8)))
        } catch (e: JSONException) {
            SpiDepsApi.error(javaClass.simpleName, "Bad marketing push: $e")
        }
    }
}
