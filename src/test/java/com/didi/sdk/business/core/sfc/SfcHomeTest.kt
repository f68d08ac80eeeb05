/*
 * Drives the SFC home requests against a local backend and checks that each response ends up in a
 * view model, a toast or the cache. serve answers each request path with a JSON body kept as a
 * file under the temporary folder and records every request it receives. The tests then rewrite or
 * delete those files between rounds so that later answers become errors. Calls that are not joined
 * are followed by settle before any assertion.
 */
package com.didi.sdk.business.core.sfc

import backend.clearHosts
import backend.serve
import backend.settle
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrder
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcIndexActsCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcIndexCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.TravelListCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.checkTravelStatus
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.CacheStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SfcHomeTest {

    /**
     * TemporaryFolder gives each test a fresh root, so response files that one test rewrites or
     * deletes never reach the next test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * This runs even when an assertion fails, so the queryStatus and createInvite hosts that the
     * first test routes to the backend stay redirected for no later test.
     */
    @After
    fun unsetHosts() = clearHosts("queryStatus", "createInvite")

    @Test
    fun eachRequestReachesTheServerAndItsCallbackUpdatesTheViewModel() = runBlocking {
        // Each key is a request path and each value the body answered for it. dGetBusinessArea
        // carries errno 5, so that call takes the error branch in the first round. serveHosts is
        // needed because queryStriveStatus and createInvite go to those two hosts.
        val backend = serve(tmp.root, mapOf(
            "dSfcIndex" to """{"errno":0,"data":{"city":"Hangzhou"}}""",
            "dSfcIndexActs" to """{"errno":0,"data":[{"act":1}]}""",
            "dGetTravelList" to """{"errno":0,"data":[{"travel":"t1"}]}""",
            "dGetBusinessArea" to """{"errno":5,"errmsg":"area closed"}""",
            "dGetDestCountyInfo" to """{"errno":0,"data":{"value":["c1"]}}""",
            "dGetBusinessOrderList" to """{"errno":0,"data":[{"oid":"o1"}]}""")).serveHosts("queryStatus", "createInvite")
        val home = SFCHomeViewModel()
        val match = SFCMatchOrderListViewModel()
        // These three SFCHomeBiz calls return nothing to wait on; the settle call further down
        // covers them.
        SFCHomeBiz.getSfcIndex(SfcIndexCallback(home))
        SFCHomeBiz.getSfcIndexActs(SfcIndexActsCallback(home))
        SFCHomeBiz.getTravelList(TravelListCallback(home))
        // The view-model loaders return jobs, and each is joined so its load has finished before
        // the next one starts.
        match.loadBusinessArea(mapOf("city_id" to 1)).join()
        match.loadDestCountyInfo(7).join()
        match.loadBusinessOrderList(2, emptyMap()).join()
        val ignore = object : NetRequestCallback<Any> {
            override fun onReceiveResponse(id: String?, response: Any?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }
        // One no-op callback serves every response type; the cast is unchecked only at compile
        // time, because generic types are erased.
        @Suppress("UNCHECKED_CAST")
        fun <T> any() = ignore as NetRequestCallback<T>
        SFCHomeBiz.getSfcTimePicker("o1", any())
        SFCHomeBiz.publishTravel(mapOf("seat" to 2), any())
        SFCHomeBiz.getSfcOrderList(mapOf("page" to 1), any())
        SFCHomeBiz.queryStriveStatus(InviteOrder(oid = "o2", pushToken = "p"), any<String>())
        // The query check below expects seat_count=0 to be sent rather than dropped, and the push
        // token p to go out as recall_ticket.
        SFCHomeBiz.createInvite(InviteOrder(oid = "o2", pushToken = "p", seatCount = 0), any<String>())
        settle()
        assertEquals("""{"city":"Hangzhou"}""", home.sfcIndex.value.toString())
        assertEquals("""[{"act":1}]""", home.sfcActs.value.toString())
        // The travel list is checked in CacheStore under TRAVEL_CACHE_KEY, not on the view model.
        assertEquals("""[{"travel":"t1"}]""", CacheStore.getInstance().get(BusinessApi.TRAVEL_CACHE_KEY).toString())
        assertEquals(false, home.refreshing.value)
        assertNull(home.loadingState.value)
        // errno 5 is shown as a toast of its errmsg, and businessArea stays null.
        assertEquals("area closed", ShadowToast.getTextOfLatestToast())
        assertNull(match.businessArea.value)
        assertEquals("""["c1"]""", match.destCountyInfo.value.toString())
        // orderPage pairs a page number with its result; first is the 2 passed to
        // loadBusinessOrderList.
        assertEquals(2, match.orderPage.value!!.first)
        // The paths are compared as a set, so neither order nor repeats are checked.
        // queryStriveStatus is expected to hit dQueryStriveStatus/index.
        assertEquals(setOf("dSfcIndex", "dSfcIndexActs", "dGetTravelList", "dGetBusinessArea", "dGetDestCountyInfo", "dGetBusinessOrderList",
            "dGetTimePicker", "dPublishTravel", "dGetSfcOrderList", "dQueryStriveStatus/index", "dCreateInvite"), backend.requests.map { it.path }.toSet())
        val invite = backend.requests.first { it.path == "dCreateInvite" }.query!!
        // The query string is the failure message, so a mismatch shows what was actually sent.
        assertEquals(invite, true, invite.contains("recall_ticket=p") && invite.contains("seat_count=0"))

        // In the second round dSfcIndex answers errno 1 and the order-list file is gone, so both
        // calls fail.
        File(tmp.root, "dSfcIndex.json").writeText("""{"errno":1}""")
        SFCHomeBiz.getSfcIndex(SfcIndexCallback(home))
        File(tmp.root, "dGetBusinessOrderList.json").delete()
        match.loadBusinessOrderList(3, emptyMap()).join()
        settle()
        // After the failed index call, the test expects loadingState to be true and sfcActs to be
        // cleared, even though the acts were set in the first round.
        assertEquals(true, home.loadingState.value)
        assertNull(home.sfcActs.value)
        // orderError carries the page of the failed load, which is 3.
        assertEquals(3, match.orderError.value!!.first)
        // Both loads passed an empty map, so each query holds only its page.
        assertEquals(listOf("page=2", "page=3"), backend.requests.filter { it.path == "dGetBusinessOrderList" }.map { it.query })
    }

    @Test
    fun grabAndTravelChecks() = runBlocking {
        // There are two rounds. First both endpoints succeed; then dCheckStriveOrder answers errno
        // 2 and the dCheckTravelStatus file is removed.
        val backend = serve(tmp.root, mapOf("dCheckStriveOrder" to """{"errno":0}""", "dCheckTravelStatus" to """{"errno":0,"data":{"travelStatus":3}}"""))
        val home = SFCHomeViewModel()
        val results = ArrayList<Any?>()
        home.checkStriveOrder("o1").join()
        checkTravelStatus("t1") { ok, status, msg -> results.add(listOf(ok, status, msg)) }
        settle()
        // striveOrderChecked pairs the order id with whether the check passed.
        assertEquals("o1" to true, home.striveOrderChecked.value)
        File(tmp.root, "dCheckStriveOrder.json").writeText("""{"errno":2,"errmsg":"taken"}""")
        // This entry is stored so the test can see it gone after the failing round.
        CacheStore.getInstance().put(BusinessApi.TRAVEL_CACHE_KEY, "cached")
        File(tmp.root, "dCheckTravelStatus.json").delete()
        home.checkStriveOrder("o2").join()
        checkTravelStatus("t1") { ok, status, msg -> results.add(listOf(ok, status, msg)) }
        settle()
        assertEquals("o2" to false, home.striveOrderChecked.value)
        assertEquals(listOf("oid=o1", "oid=o2"), backend.requests.filter { it.path == "dCheckStriveOrder" }.map { it.query })
        // The results are compared as a set because the two travel callbacks have no fixed order;
        // the size check next ensures neither fired twice. Success gives true, 3 and null, while
        // the missing file gives false, no status and Not Found.
        assertEquals(setOf(listOf(true, 3, null), listOf(false, null, "Not Found")), results.toSet())
        assertEquals(2, results.size)
        assertEquals("taken", ShadowToast.getTextOfLatestToast())
        assertNull(CacheStore.getInstance().get(BusinessApi.TRAVEL_CACHE_KEY))
    }
}
