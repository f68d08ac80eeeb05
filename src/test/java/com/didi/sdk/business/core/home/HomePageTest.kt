/*
 * Launches the home activity against JSON answers and checks the list, its cards and the
 * repository behind them. Each launch serves the answers, starts the activity from the package's
 * launcher intent and settles, so the first load and its city, index and running-dispatch requests
 * have finished before assertions. The repository keeps its running and pending handlers in static
 * fields; they are reset before each test along with the event log, and host properties are
 * cleared after.
 */
package com.didi.sdk.business.core.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.clearHosts
import backend.serve
import backend.settle
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.core.home.api.HomeDispatchApi
import com.didi.sdk.business.core.home.model.HomeListenAssistant.ListenCardType
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.passport.Passport
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * One banner and one type-20 card. The card has its own URL and a bottom button with a
     * different URL, so the two clicks can be told apart.
     */
    private val page = """{"errno":0,
        "bannerInfo":{"banners":[{"title":"Bonus week","jumpUrl":"https://x.example/b","jumpUrlType":"h5","logData":{"id":"b1"}}]},
        "msgs":[{"mType":20,"mTitle":"Rain tonight","mText":"Go downtown","mUrl":"https://x.example/card",
                 "mBottom":{"mText":"Map","mUrl":"https://x.example/map"}}]}"""

    @Before
    fun reset() {
        HHHomeRepository.pendingHandler = null
        HHHomeRepository.requestHandler = null
        Omega.events.clear()
    }

    @After
    fun unsetHosts() = clearHosts()

    /**
     * Collects every TextView text depth-first in layout order, empty ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun launch(answers: Map<String, String>): HomeActivity {
        serve(tmp.root, answers)
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // and the !! then fails the test.
        val launch = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.peltelin.driver")!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        settle()
        return activity
    }

    @Test
    fun launcherShowsServedCardsAndCardsOpenTheirTargets() {
        val activity = launch(mapOf("dHomePage" to page, "dGetCity" to """{"errno":0,"data":{"cityId":"7"}}""",
            "dIndex" to """{"errno":0,"data":{"driverInfo":{"regStatus":1}}}""",
            "dGetRunningDispatch" to """{"errno":0,"data":{"dispatchIds":["d9"]}}"""))
        val list = activity.findViewById<RecyclerView>(R.id.home_list)
        // The banner becomes item type 11, placed ahead of the type-20 card.
        assertEquals(listOf(11, 20), (list.adapter as HHHomeListAdapter).items.map { it.type })
        assertTrue(texts(list).containsAll(listOf("Bonus week", "Rain tonight", "Go downtown", "Map")))
        val adapter = list.adapter as HHHomeListAdapter
        // A freshly created banner holder bound at position 0 shows the same banner from the
        // adapter's cached data, with no new request.
        val again = adapter.createViewHolder(list, HHHomeListAdapter.TYPE_BANNER).also { adapter.bindViewHolder(it, 0) }
        assertEquals("a new holder shows the cached banners too", listOf("Bonus week"), texts(again.itemView))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_empty).visibility)
        // regStatus 1 from dIndex sets the driver online, and d9, the first running dispatch id,
        // is stored.
        assertTrue(DriverInfo.instance().homeState.isOnline)
        assertEquals("d9", Passport.instance().dispatchId)
        assertTrue(Omega.events.any { it.eventId == "hh_main_page_load_success_sw" })

        // The weak button opens the bottom URL, while clicking the card row (child 1) opens the
        // card's own URL.
        list.findViewById<View>(R.id.weak_msg_btn).performClick()
        assertEquals("https://x.example/map", shadowOf(activity).nextStartedActivity.dataString)
        list.getChildAt(1).performClick()
        assertEquals("https://x.example/card", shadowOf(activity).nextStartedActivity.dataString)
        // The banner opens through an ACTION_VIEW intent on the application context and logs a
        // click event with title, id and bt_type 1.
        list.findViewById<View>(R.id.carouselView).performClick()
        assertEquals(Intent.ACTION_VIEW to "https://x.example/b", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { it.action to it.dataString })
        assertEquals(mapOf("title" to "Bonus week", "bt_type" to 1, "id" to "b1"), Omega.events.last { it.eventId == "hh_mkt_resource_ck" }.attrs)
    }

    @Test
    fun withoutDataThePageShowsItsError() {
        // With no answers served every request fails, and the empty view shows the load-error
        // string.
        val activity = launch(emptyMap())
        val empty = activity.findViewById<TextView>(R.id.home_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(activity.getString(R.string.hh_home_load_error), empty.text.toString())
    }

    @Test
    fun aLoadWaitsForTheRunningOneAndErrorEightWithoutPageInfo() {
        serve(tmp.root, mapOf("dGetCity" to """{"errno":0,"data":{"cityId":"7"}}"""))
        val got = mutableListOf<Int>()
        val listener = object : HHHomeRepository.HomePageListener {
            override fun onHomePageInfo(homePageInfo: HomePageInfo) {
                got += homePageInfo.errno
            }
        }
        // The second load starts while the first is running and waits for it. With no home page
        // answer, both listeners get errno 8, and both handler slots are null afterwards.
        HHHomeRepository.loadHomePage(listener)
        HHHomeRepository.loadHomePage(listener)
        assertTrue(HHHomeRepository.requestHandler != null)
        settle()
        assertEquals(listOf(8, 8), got)
        assertNull(HHHomeRepository.requestHandler)
        assertNull(HHHomeRepository.pendingHandler)
    }

    @Test
    fun cityCallbackFinishesFromCacheOrWithError() {
        val got = mutableListOf<HomePageInfo>()
        val handler = HHHomeRepository.RequestHandler(object : HHHomeRepository.HomePageListener {
            override fun onHomePageInfo(homePageInfo: HomePageInfo) {
                got += homePageInfo
            }
        })
        // An empty city and a city id without a home page answer both end with errno 8, and the
        // handler's counter returns to 0.
        PerformRequestCityCallback(handler).onEmpty()
        PerformRequestCityCallback(handler).onCityIdReceived("1")
        assertEquals(listOf(8, 8), got.map { it.errno })
        assertEquals(0, handler.counter.get())
    }

    @Test
    fun runningDispatchCallbackStoresIdAndRefreshesOnEveryOutcome() {
        val handler = HHHomeRepository.RequestHandler(null)
        HHHomeRepository.setRunning(true)
        // The callback reads the dispatch id and the running flag through suppliers bound to this
        // handler.
        val callback = RunningDispatchCallback(RunningDispatchIdSupplier(handler), RunningFlagSupplier(handler))
        // With ids a and b, the first is stored in both the passport and the dispatch API once the
        // main looper runs.
        callback.onReceiveResponse(null, com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse().apply {
            data = com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse.Data().apply { dispatchIds = listOf("a", "b") }
        })
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("a", Passport.instance().dispatchId)
        assertEquals("a", HomeDispatchApi.instance().dispatchId.value)
        // Once a newer handler exists, an answer to the old one (here carrying no data) leaves the
        // stored id as "kept", and the running flag stays true.
        HHHomeRepository.RequestHandler(null)
        Passport.instance().dispatchId = "kept"
        callback.onReceiveResponse(null, com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse())
        assertEquals("a stale answer only refreshes", "kept", Passport.instance().dispatchId)
        assertTrue(HHHomeRepository.isRunning())
    }

    @Test
    fun onlineStateFollowsRegStatus() {
        val data = com.didi.sdk.business.core.home.model.HomeDIndexResponse.Data()
        data.driverInfo = com.didi.sdk.business.core.home.model.HomeDIndexResponse.Data.DriverInfo().apply { regStatus = 1 }
        // regStatus 1 sets the driver online and 2 sets it offline. Null data leaves the flag
        // false.
        HandleHomeDataLambda(data)()
        assertTrue(DriverInfo.instance().homeState.isOnline)
        data.driverInfo!!.regStatus = 2
        HandleHomeDataLambda(data)()
        assertFalse(DriverInfo.instance().homeState.isOnline)
        HandleHomeDataLambda(null)()
        assertFalse(DriverInfo.instance().homeState.isOnline)
    }

    @Test
    fun listenCardSwitchToastsByCardTypeAndRefreshesOnSuccess() {
        val context = RuntimeEnvironment.getApplication()
        serve(tmp.root, mapOf("dSwitchListenCard" to """{"errno":0}""", "dSubmitListenCard" to """{"errno":0}"""))
        Passport.instance().dispatchId = "ok"
        // Closing the realtime-destination card succeeds, shows the close toast and copies the
        // passport id "ok" into the dispatch API.
        HHHomeRepository.switchListenCard(ListenCardType.REALTIME_DEST_STATUS.value, false)
        settle()
        assertEquals(context.getString(R.string.hh_home_kf_home_v2_listen_card_close_on_the_way_order), ShadowToast.getTextOfLatestToast())
        assertEquals("ok", HomeDispatchApi.instance().dispatchId.value)

        // A dSubmitListenCard answer of errno 5 gives the auto-grab error toast when that card is
        // switched on.
        File(tmp.root, "dSubmitListenCard.json").writeText("""{"errno":5,"errmsg":"busy"}""")
        HHHomeRepository.switchListenCard(ListenCardType.AUTO_GRAB_STATUS.value, true)
        settle()
        assertEquals(context.getString(R.string.hh_home_new_state_detect_auto_grab_error_tips), ShadowToast.getTextOfLatestToast())

        // With the switch answer gone, card type 99 shows no toast even though the request fails,
        // while the realtime-destination card shows its own error. The toast reset makes a null
        // reading mean nothing was shown.
        File(tmp.root, "dSwitchListenCard.json").delete()
        ShadowToast.reset()
        HHHomeRepository.switchListenCard(99, true)
        settle()
        assertNull("other card types stay silent", ShadowToast.getTextOfLatestToast())
        HHHomeRepository.switchListenCard(ListenCardType.REALTIME_DEST_STATUS.value, true)
        settle()
        assertEquals(context.getString(R.string.hh_home_listen_card_close_on_the_way_order_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageNamesComeFromInstalledModules() {
        // A null fragment is named unknown, and a module fragment with no provider installed is
        // home_side_page. An installed provider supplies the name, and the finally block puts back
        // NONE so later tests see no provider.
        val tracker = com.didi.sdk.business.core.home.util.HomeEventTracker
        assertEquals("unknown", tracker.getPageName(null))
        val fragment = object : androidx.fragment.app.Fragment(), module.IModuleComponent {}
        assertEquals("home_side_page", tracker.getPageName(fragment))
        heatmap.HeatMapBusinessService.instance().heatMapApi = module.PageNameProvider { if (it === fragment) "heatmap" else null }
        try {
            assertEquals("heatmap", tracker.getPageName(fragment))
        } finally {
            heatmap.HeatMapBusinessService.instance().heatMapApi = module.PageNameProvider.NONE
        }
    }
}
