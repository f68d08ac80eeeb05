/*
 * Robolectric tests for payment dialogs and result callbacks, the address list and page, POI
 * conversions, third-party login channels, login listeners, JPEG compression and share tracking.
 * Each test builds real activities or views and drives them through clicks and main-looper idling,
 * then asserts on the texts, callbacks or records that result. Shared singletons, such as the POI
 * service, the login manager and Omega's event list, are seeded at the start of a test and are not
 * reset afterwards.
 */
package account

import addresshost.AddressActivity
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageCompressor
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.view.dialog.SimpleDialog
import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager
import com.didi.thirdpartylogin.base.ThirdPartyLoginTrackListener
import com.didi.thirdpartylogin.base.ThirdTrackUtil
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners
import com.didichuxing.omega.sdk.Omega
import com.kf.universal.base.dialog.UniversalPayCommonDialog
import com.kf.universal.base.dialog.UniversalPayErrorDialog
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity
import com.sdk.address.R
import com.sdk.address.address.bottom.AddressRemovedCallback
import com.sdk.address.address.bottom.PoiAddressAdapter
import com.sdk.address.address.bottom.PoiItemActionListener
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.util.RpcPoiConverter
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import com.unionpay.UPPayAssistEx
import map.placeDriverAt
import optionmenu.OptionMenuDialog
import poiservice.PoiServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a POI whose address is the name plus " street" and whose longitude is fixed at 120.0;
     * for example, poi("Gate") gives the address "Gate street" at 30.0, 120.0.
     */
    private fun poi(name: String, lat: Double = 30.0) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().also { it.displayname = name; it.address = "$name street"; it.lat = lat; it.lng = 120.0 }
    }

    /**
     * Runs every task queued on the paused main looper, so that posted clicks and dismissals take
     * effect before the test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shows the dialog, forces its fragment transaction to run now and drains the looper, so that
     * requireView has a view to return.
     */
    private fun FragmentActivity.show(dialog: UniversalPayCommonDialog): View {
        dialog.show(supportFragmentManager, "pay")
        supportFragmentManager.executePendingTransactions()
        idle()
        return dialog.requireView()
    }

    @Test
    fun payDialogsShowTheirTextsAndButtons() {
        // setup drives the activity to resumed, so its fragment manager can show dialogs.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = 0
        val common = UniversalPayCommonDialog().apply {
            setTitle("Pay failed")
            setDetail("The card was declined")
            setButton("Retry") { clicked++ }
        }
        val view = activity.show(common)
        assertEquals("Pay failed", view.findViewById<TextView>(com.kf.universal.pay.onecar.R.id.universal_common_dialog_title).text)
        assertEquals("The card was declined", view.findViewById<TextView>(com.kf.universal.pay.onecar.R.id.universal_common_dialog_detail).text)
        // One click runs the handler once, and the dialog is expected to be dismissed afterwards.
        view.findViewById<TextView>(com.kf.universal.pay.onecar.R.id.universal_common_dialog_btn).performClick()
        idle()
        assertEquals(1, clicked)
        assertFalse(common.isAdded)

        val error = UniversalPayErrorDialog().apply {
            showError(ErrorMessage().apply {
                message = "No balance"
                // The cancel button's listener adds 10, so the total shows which handler ran: 1
                // from the first dialog plus 10 gives 11.
                cancelBtn = ErrorMessage.ErrorButton().apply { text = "Later"; listener = View.OnClickListener { clicked += 10 } }
                confirmBtn = ErrorMessage.ErrorButton().apply { text = "Top up" }
            })
        }
        val errorView = activity.show(error)
        // An error message without a title is expected to hide the title view.
        assertEquals(View.GONE, errorView.findViewById<View>(com.kf.universal.pay.onecar.R.id.universal_common_dialog_title).visibility)
        val button = errorView.findViewById<TextView>(com.kf.universal.pay.onecar.R.id.universal_common_dialog_btn)
        // When both buttons are given, the single button shown is expected to carry the cancel
        // text.
        assertEquals("Later", button.text)
        button.performClick()
        assertEquals(11, clicked)

        // Without buttons the error dialog offers a confirm that dismisses; it needs to be attached.
        val plain = UniversalPayErrorDialog()
        // Passing false limits the callback to this manager's own fragments and leaves out nested
        // ones.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f === plain) plain.showError(ErrorMessage().apply { message = "Try later" })
            }
        }, false)
        val plainButton = activity.show(plain).findViewById<TextView>(com.kf.universal.pay.onecar.R.id.universal_common_dialog_btn)
        assertEquals("OK", plainButton.text)
        plainButton.performClick()
        idle()
        assertFalse(plain.isAdded)
    }

    /**
     * A plain Gson target; the snake_case field fee_desc matches the JSON key exactly.
     */
    class Fare {
        var amount = 0
        var fee_desc: String? = null
    }

    @Test
    fun payResultTurnsIntoDataOrError() {
        val got = ArrayList<String>()
        val callback = HttpCallback(context, Fare::class.java, object : PayServiceCallback<Fare> {
            override fun onSuccess(data: Fare) { got += "fare ${data.amount} ${data.fee_desc}" }
            override fun onFail(error: Error) { got += "${error.code} ${error.msg}" }
        })
        // Four inputs give four outcomes. errno 0 with an object maps data to Fare, and a non-zero
        // errno passes on its code and message. Data that is an array cannot map to Fare, so, like
        // the network failure, it ends as -1 with the network-failed string.
        callback.onSuccess(Gson().fromJson("""{"errno":0,"data":{"amount":42,"fee_desc":"Trip fare"}}""", BaseResponse::class.java))
        callback.onSuccess(BaseResponse().apply { errno = 1001; errmsg = "order closed" })
        callback.onSuccess(BaseResponse().apply { data = JsonParser.parseString("[1]") })
        callback.onFailure(IOException("timeout"))
        val failed = context.getString(com.kf.universal.pay.onecar.R.string.universal_net_failed)
        assertEquals(listOf("fare 42 Trip fare", "1001 order closed", "-1 $failed", "-1 $failed"), got)
    }

    @Test
    fun unionPayAnswersMapToThePayCallback() {
        val got = ArrayList<String>()
        // startPay launches its transparent activity from this starting activity, and the test
        // reads it back through the shadow's queue of started activities.
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        val method = UnionPayMethod<PrepayInfo>(starter).apply {
            mCallBack = object : PayMethod.PayCallBack {
                override fun onComplete() { got += "complete" }
                override fun onError(code: Int, message: String) { got += "error $code" }
            }
        }
        // The first pass sets no answer; the three passes are expected to yield error 5, complete
        // and error 1, in that order.
        for (answer in listOf(null, "success", "cancel")) {
            answer?.let { UPPayAssistEx.setAnswerForTest(it) }
            method.startPay(PrepayInfo().apply { unionPayParams = PrepayInfo.UnionPayParams("tn-1") })
            val intent = shadowOf(starter).nextStartedActivity
            assertEquals("tn-1", intent.getStringExtra("orderInfo"))
            // The transparent activity, built from the started intent, is expected to finish
            // itself at once after handing back the answer.
            assertTrue(Robolectric.buildActivity(UnionPayTransparentActivity::class.java, intent).setup().get().isFinishing)
        }
        assertEquals(listOf("error 5", "complete", "error 1"), got)
    }

    @Test
    fun addressListReportsTheRowsPositionAtTheTap() {
        val adapter = PoiAddressAdapter()
        val got = ArrayList<String>()
        // Gate and Tower fill positions 0 and 1, and the listener records every action by name so
        // the order can be checked.
        adapter.updateData(true, arrayListOf(poi("Gate"), poi("Tower")), null, null, false, true, true, object : PoiItemActionListener {
            override fun onReportWrong(address: RpcPoi, callback: AddressRemovedCallback?) {
                got += "report ${address.base_info.displayname}"
            }
            override fun onAddressClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.ServiceManager?, position: Int, subIndex: Int) {
                got += "click ${address.base_info.displayname} $position"
            }
            override fun onDeleteAddress(address: RpcPoi) { got += "delete ${address.base_info.displayname}" }
        })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        assertEquals("Tower street", list.row(1).findViewById<TextView>(R.id.poi_one_address_item_address).text)
        list.row(1).findViewById<View>(R.id.poi_one_address_item_report_wrong).performClick()
        list.row(0).findViewById<View>(R.id.poi_one_address_item_delete).performClick()
        // The delete is expected to drop Gate from the adapter, so row 0 is now Tower and the
        // click reports position 0, not Tower's earlier position 1.
        list.row(0).performClick()
        assertEquals(listOf("report Tower", "delete Gate", "click Tower 0"), got)
    }

    /** The list's row at that place, after a layout. */
    private fun RecyclerView.row(at: Int): View {
        // measure and a layout in a 400 by 800 box make the RecyclerView create its child rows;
        // without them, getChildAt returns null.
        measure(0, 0)
        layout(0, 0, 400, 800)
        return getChildAt(at)
    }

    /** Picks the place on the suggestion page that the address page opened; null cancels. */
    private fun pick(page: AddressActivity, place: POI?) {
        // Reads the activity that the address page started for a result; a null place answers it
        // with RESULT_CANCELED and no data.
        val open = shadowOf(page).nextStartedActivityForResult
        if (place == null) return shadowOf(page).receiveResult(open.intent, Activity.RESULT_CANCELED, null)
        // The driver location is set to the picked place before the suggestion page is built from
        // the address page's own intent.
        placeDriverAt(place.lat, place.lng)
        val sug = Robolectric.buildActivity(SugSearchActivity::class.java, open.intent).setup().get()
        sug.places += place
        sug.list.performItemClick(null, 0, 0)
        // The suggestion page's result code and intent are fed back as if the system had returned
        // them.
        shadowOf(page).receiveResult(open.intent, shadowOf(sug).resultCode, shadowOf(sug).resultIntent)
    }

    @Test
    fun addressPageSetsPlacesFromTheSuggestionPageAndReturnsAListedOne() {
        // The POI service is a shared singleton, so the test seeds it with no home and with Tower
        // as the company.
        val store = PoiServiceProvider.getInstance(context).poiService.apply { homePoi = null; companyPoi = poi("Tower") }
        val page = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        val home = page.findViewById<TextView>(R.id.home_company_item_home_view)
        val company = page.findViewById<TextView>(R.id.home_company_item_company_view)
        val list = page.findViewById<RecyclerView>(R.id.address_page_list)
        // The expected start is an empty home text, Tower as the company, and one row in the list.
        assertEquals(listOf("", "Tower", "1"), listOf(home.text, company.text, list.adapter!!.itemCount).map { it.toString() })

        home.performClick()
        // Picking Gate for home is expected to update both the label and the stored home POI.
        pick(page, POI("Gate", 30.0, 120.0))
        assertEquals("Gate" to 30.0, home.text.toString() to store.homePoi.base_info.lat)
        company.performClick()
        // Clicking a company that is already set opens an option-menu fragment; the pending
        // transactions are run so the fragment can be found by its tag and its first item chosen.
        page.supportFragmentManager.executePendingTransactions()
        ((page.supportFragmentManager.findFragmentByTag("revise_home_company_tag") as OptionMenuDialog).dialog as AlertDialog)
            .listView.performItemClick(null, 0, 0)
        pick(page, null)
        assertEquals("a cancelled pick changes nothing", "Tower", company.text.toString())
        // With home now set as well, the list is expected to hold two rows.
        assertEquals(2, list.adapter!!.itemCount)

        // Deleting the first row is expected to clear the home label and the stored home POI.
        list.row(0).findViewById<View>(R.id.poi_one_address_item_delete).performClick()
        assertEquals("" to null, home.text.toString() to store.homePoi)
        // Clicking the remaining row finishes the page, with that POI, Tower, in the result under
        // EXTRA_ADDRESS.
        list.row(0).performClick()
        assertTrue(page.isFinishing)
        assertEquals("Tower", (shadowOf(page).resultIntent.getSerializableExtra(CommonAddressPresenter.EXTRA_ADDRESS) as RpcPoi).base_info.displayname)
    }

    @Test
    fun homeAddressDeletedAndBackupTurnedOffAfterConfirm() {
        PoiServiceProvider.getInstance(context).poiService.apply { homePoi = poi("Gate"); isBackupSync = false }
        val page = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        val home = page.findViewById<TextView>(R.id.home_company_item_home_view)
        home.performClick()
        page.supportFragmentManager.executePendingTransactions()
        // Menu item 1 is expected to delete the home address, which leaves the label empty.
        val menu = page.supportFragmentManager.findFragmentByTag("revise_home_company_tag") as OptionMenuDialog
        (menu.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals("", home.text.toString())

        val backup = page.findViewById<CommonAddressBackupServerLayout>(R.id.home_company_item_backup_server_view)
        // Turning the switch on takes one click, but turning it off asks for confirmation first:
        // the switch stays on until the positive button of the sync_dialog_close_tag dialog is
        // clicked and the looper is drained.
        backup.performClick()
        assertTrue(backup.isSwitchOn())
        backup.performClick()
        page.supportFragmentManager.executePendingTransactions()
        assertTrue(backup.isSwitchOn())
        val confirm = page.supportFragmentManager.findFragmentByTag("sync_dialog_close_tag") as SimpleDialog
        (confirm.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(backup.isSwitchOn())
    }

    @Test
    fun poiConversionsKeepFieldsAndOrderHomeFirst() {
        val gate = poi("Gate").apply { searchId = "s1"; base_info.city_id = 5; base_info.srctag = "tag" }
        val common = RpcPoiConverter.toCommonPoi(gate)
        assertEquals(listOf("Gate", "Gate street", "s1", "tag"), listOf(common.displayName, common.address, common.searchId, common.srcTag))
        assertEquals(5, RpcPoiConverter.toRpcPoi(common).base_info.city_id)
        // A POI with no base info is expected to convert to null.
        assertNull(RpcPoiConverter.toCommonPoi(RpcPoi()))

        // The home POI has no base info, so only the company, Office, is expected in the list; it
        // should be named Company and carry the recommendation's search id.
        val rec = RpcRecSug().apply { company_poi = poi("Office"); home_poi = RpcPoi(); search_id = "rec" }
        val addresses = RpcPoiConverter.buildCommonAddresses(context, rec).commonAddresses
        assertEquals(listOf("Office"), addresses.map { it.displayName })
        assertEquals("Company", addresses[0].name)
        assertEquals("rec", addresses[0].searchId)
        rec.home_poi = poi("Flat")
        // Once the home POI is real, the typed build is expected to yield two entries, with types
        // 3 and 4 in that order.
        val typed = RpcPoiConverter.buildCommonAddressesWithType({ "#$it" }, rec).commonAddresses
        assertEquals(listOf(3, 4), typed.map { it.type })
    }

    /**
     * A minimal channel: login only stores the listener, so each result comes from the test
     * calling notifySuccess or notifyFailure.
     */
    class TestChannel(private val platform: String, private val enabled: Boolean) : AbsThirdPartyLoginBase("app") {
        override fun getPlatformName() = platform
        override fun getSdkName() = "$platform sdk"
        override fun isEnabled() = enabled
        override fun login(activity: Activity, listener: ThirdPartyLoginListener) { this.listener = listener }
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    }

    @Test
    fun loginChannelFoundByPlatformReportsOnceAndTracks() {
        val logs = ArrayList<String>()
        ThirdPartyLoginManager.setLogListener { logs += it }
        val disabled = TestChannel("oneKeyAli", false)
        val channel = TestChannel("oneKeyAli", true)
        ThirdPartyLoginManager.addThirdPartyLogin(disabled)
        ThirdPartyLoginManager.addThirdPartyLogin(channel)
        // Lookup by platform skips the disabled channel that was added first and returns the
        // enabled one, compared by identity.
        assertTrue(ThirdPartyLoginManager.findThirdPartyLogin("oneKeyAli") === channel)
        assertNull(ThirdPartyLoginManager.findThirdPartyLogin("oneKeyCL"))

        val results = ArrayList<String>()
        val listener = object : ThirdPartyLoginListener {
            override fun onSuccess(appId: String, token: String) { results += "ok $token" }
            override fun onFailure(cause: Exception?) { results += "failed ${cause?.message}" }
            override fun onResponse(resp: ThirdPartyLoginResp) {}
        }
        channel.login(Activity(), listener)
        channel.notifySuccess("app", "t1")
        // A failure that arrives after the success is expected to be dropped: each login accepts
        // one result, so only the second login's failure is recorded.
        channel.notifyFailure(IllegalStateException("late"))
        channel.login(Activity(), listener)
        channel.notifyFailure(IllegalStateException("denied"))
        assertEquals(listOf("ok t1", "failed denied"), results)
        assertTrue(logs.any { it.startsWith("oneKeyAli") })

        // The latch waits up to five seconds for both track callbacks, because report may deliver
        // them asynchronously.
        val tracked = CountDownLatch(2)
        val events = ArrayList<String>()
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun trackEvent(`object`: AbsThirdPartyLoginBase, event: String, message: String?, params: Map<String, Any>) {
                events += "$event $message $params"; tracked.countDown()
            }
            override fun trackResult(`object`: AbsThirdPartyLoginBase, category: String, params: Map<String, Any>) {
                events += "result $category"; tracked.countDown()
            }
            override fun trackLogin(thirdCode: String, `object`: AbsThirdPartyLoginBase) {}
        })
        // Only scene is expected to remain in the params; the empty key and the null value are
        // expected to be dropped.
        ThirdTrackUtil("pageview", "click").addParam("scene", 1).addParam("", 2).addParam("cost", null).report(channel)
        assertTrue(tracked.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("pageview click {scene=1}", "result pageview"), events)
        ThirdPartyLoginManager.removeDisabledLogins()
        assertEquals(listOf(channel), ThirdPartyLoginManager.getThirdPartyLogins())
    }

    @Test
    fun loginListenersQueueUp() {
        val first = object : LoginListeners.LoginListener {}
        val second = object : LoginListeners.LoginListener {}
        ListenerManager.addLoginListener(first)
        ListenerManager.addLoginListener(second)
        // Duplicates are kept: first is added twice, and removing it once is expected to drop only
        // its earliest entry, which leaves second and then first.
        ListenerManager.addLoginListener(first)
        ListenerManager.removeLoginListener(first)
        assertEquals(listOf(second, first), ListenerManager.getLoginListeners().toList())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun largeJpegIsCappedAndRotated() {
        // A 2000 by 1000 landscape photo is expected back as 540 by 1080: it is scaled so its long
        // side is 1080, keeping the 2:1 ratio, and then turned upright.
        val photo = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888)
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val out = ImageCompressor.compressImage(context, jpeg, 90, File(context.cacheDir, "photo.jpg"))
        val size = BitmapFactory.decodeByteArray(out.readBytes(), 0, out.length().toInt())
        assertEquals("capped without stretching", 540 to 1080, size.width to size.height)
        // Bytes that are not an image are expected to yield null instead of a file.
        assertNull(ImageCompressor.compressImage(context, byteArrayOf(1, 2, 3), 0, File(context.cacheDir, "bad.jpg")))
    }

    @Test
    fun shareEventsCarryThePage() {
        // Omega's recorded events are cleared first, because that list is shared across tests.
        Omega.events.clear()
        share.kit.ShareTracking.trackCardShow("trip")
        // A null page is accepted for the click event; only the first event's page attribute is
        // checked.
        share.kit.ShareTracking.trackWechatClick(null)
        assertEquals(listOf("kf_screenshot_share_card_sw", "kf_screenshot_share_wechat_ck"), Omega.events.map { it.eventId })
        assertEquals("trip", Omega.events[0].attrs["page"])
    }
}
