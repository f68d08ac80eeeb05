/*
 * Checks push delivery and dispatch callbacks under Robolectric. Marketing pushes fed through the
 * shared PushRecvDataManager must land in the home message list, and unify requests must be routed
 * to dynamic receivers by id. Dispatch callback wrappers must forward results and record the
 * request state. The manager and HomeMsgManager are process-wide singletons, so tests measure
 * against a baseline and remove their listener afterward.
 */
package push

import app.dispatch.cache.DispatchCacheController
import app.prefs.ImPrefs
import app.push.PushReceiver
import app.push.model.Completion
import com.didi.sdk.business.core.dispatch.api.DispatchRequest
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import nj.HomeMsgManager
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushAndDispatchTest {

    @Test
    fun marketingPushReachesTheHomeListStampedWithTheDriver() {
        // Stores the driver id in the preferences the code reads. With the cached uid reset to 0,
        // the message is expected to carry 77 from here rather than the mUid of 5 in the payload.
        RuntimeEnvironment.getApplication().getSharedPreferences("imconfig", 0).edit().putString("new_driver_id", "77").commit()
        ImPrefs.cachedUid = 0
        // The home list is shared across tests, so the count is checked against this baseline.
        val before = HomeMsgManager.getMsgs().size
        PushRecvDataManager.getInstance().deliver(PushMessageType.kPushMessageTypeMarketingMsg.value,
            """{"mType":20,"mTitle":"Bonus","mUid":5}""".toByteArray())
        // A payload that is not JSON must be dropped without adding a message or throwing.
        PushRecvDataManager.getInstance().deliver(PushMessageType.kPushMessageTypeMarketingMsg.value, "not json".toByteArray())
        val msgs = HomeMsgManager.getMsgs()
        assertEquals(before + 1, msgs.size)
        assertEquals("Bonus" to 77L, msgs[0].mTitle to msgs[0].mUid)
    }

    @Test
    fun dmcPushIsRoutedByItsId() {
        val got = mutableListOf<String>()
        // Records name, id and payload for each message whose id is in ids. The receiver named bad
        // throws after recording, to show that one failing receiver does not stop the rest.
        fun receiver(name: String, vararg ids: Int) = object : PushReceiver<String> {
            override val targetMsgTypes = ids
            override fun onReceived(dmcMsg: Completion<String>) {
                got += "$name:${dmcMsg.msg.id}:${dmcMsg.msg.payload.utf8()}"
                if (name == "bad") throw IllegalStateException()
            }
        }
        val dmc = DmcDiPushListenerInner()
        dmc.addDynamicListeners(listOf(receiver("bad", 1), receiver("a", 1), receiver("b", 2)))
        // Receiver c is added and removed before any delivery, so id 2 must reach only b.
        val removed = receiver("c", 2)
        dmc.addDynamicListener(removed)
        dmc.removeDynamicListener(removed)
        // Removed in finally so later tests on the shared manager get no unify messages from this
        // listener.
        PushRecvDataManager.getInstance().addListener(dmc)
        try {
            for (id in listOf(1, 2, 3)) {
                PushRecvDataManager.getInstance().deliver(PushMessageType.kPushMessageTypeUnifyReq.value,
                    UnifyReq.Builder().id(id).payload("p$id".encodeUtf8()).build().toByteArray())
            }
        } finally {
            PushRecvDataManager.getInstance().removeListener(dmc)
        }
        // Receivers for one id are called in registration order, and the exception from bad is
        // caught before a gets its call. Id 3 reaches no receiver.
        assertEquals(listOf("bad:1:p1", "a:1:p1", "b:2:p2"), got)
        // The unmatched id 3 leaves a log line under the listener's tag instead of failing.
        assertTrue(ShadowLog.getLogsForTag(DmcDiPushListenerInner.TAG).any { it.msg.contains("dmc msg: 3") })
    }

    @Test
    fun dispatchCallbacksForwardAndRecordTheState() {
        val got = mutableListOf<String>()
        val home = object : HomeApi.Callback {
            override fun onSuccess(data: Any?) { got += "ok:$data" }
            override fun onFail(response: Any?) { got += "fail:$response" }
        }
        DispatchCacheController.PassthroughCallback(home).onSuccess(1)
        // A null target must be tolerated, so this call adds nothing to got.
        DispatchCacheController.PassthroughCallback(null).onFail(0)
        // RequestStateCallback also writes the global request state, so it is checked right after
        // each call before the next one overwrites it.
        DispatchCacheController.RequestStateCallback(home).onSuccess(2)
        assertEquals(DispatchRequest.RequestResult.REQUEST_SUCCESS.state, DispatchRequest.getRequestState())
        DispatchCacheController.RequestStateCallback(home).onFail(3)
        assertEquals(DispatchRequest.RequestResult.REQUEST_FAIL.state, DispatchRequest.getRequestState())
        assertEquals(listOf("ok:1", "ok:2", "fail:3"), got)
    }
}
