/*
 * Turns a marketing push payload into a HomeMsg: the JSON is re-serialized, parsed with Gson,
 * stamped with the driver uid, then dispatched to HomeMsgManager.
 */
package push.marketing

import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import nj.HomeMsgManager
import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onDataReceived(data: JSONObject?) {
        data?.toString()?.let {
            // Null data or a failed parse skips dispatch entirely.
            parseHomeMsg(it)?.also { HomeMsgManager.dispatch(it) }
        }
    }

    fun parseHomeMsg(dataObj: String): HomeMsg? {

        var msg: HomeMsg? = null
        try {
            msg = Gson().fromJson<HomeMsg>(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; the error is logged and msg stays null.
            LogProvider.logger().error("HomeMsg", "Failed to parse data. ", e)
        }

        msg?.run {
            // Any uid that came in the payload is replaced by the current driver's.
            mUid = DriverInfo.instance().getUid()
        }
        return msg
    }
}
