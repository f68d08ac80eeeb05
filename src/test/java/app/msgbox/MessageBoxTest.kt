/*
 * Exercises the message box pieces on Robolectric: the row factory and its holders, the
 * emergency-notice gate, the contact button helper with its unread badge, and the paged
 * message-list model. Network-backed cases read JSON answer files from a temporary folder through
 * serve() and settle(). The host properties that serve() sets are cleared after each test. Several
 * tests write process-wide singletons such as the driver's online flag, so each test sets every
 * flag its assertions depend on before it asserts.
 */
package app.msgbox

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.contact.button.ContactButtonHelper
import app.msgbox.item.EmergencyNoticeChecker
import app.msgbox.item.MsgBoxViewHolderFactory
import backend.clearHosts
import backend.serve
import backend.settle
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.business.api.UnreadProvider
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory
import com.didi.sdk.business.core.msg.api.config.ServiceManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R
import msg.list.MsgViewModel
import msg.params.Params
import msg.params.ParamsManager
import msgholder.ImageMsgViewHolder
import msgholder.ServiceNoticeMsgViewHolder
import msgholder.SpeakerMsgViewHolder
import msgholder.TextMsgViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import status.DriverStatusProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MessageBoxTest {

    /**
     * Gives each test a new folder. serve() writes the answer files here, so rewriting or deleting
     * one changes what the next request receives.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun unsetHosts() = clearHosts()

    /**
     * The row checks never look at message counts, so count changes are ignored.
     */
    private val callBack = object : MsgViewHolderFactory.CallBack {
        override fun onMsgCountChanged(msgCount: msgcount.MsgCount) {}
    }

    /**
     * Every field is derived from the title: the text is "text of <title>" and the bottom URL ends
     * in the title, so an assertion can tell which field a row shows.
     */
    private fun msg(title: String) = HomeMsg().apply {
        mTitle = title
        mText = "text of $title"
        mBottom = HomeMsg.Bottom().apply { mText = "Open"; mUrl = "https://x.example/$title" }
    }

    @Test
    fun eachViewTypeMakesItsRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val factory = MsgBoxViewHolderFactory()
        // View types 0 to 3 give the four holder classes in this order. Type 4 is outside the
        // known range and yields null.
        val rows = (0..4).map { factory.createViewHolder(parent, it, callBack) }
        assertEquals(listOf(TextMsgViewHolder::class, SpeakerMsgViewHolder::class, ImageMsgViewHolder::class, ServiceNoticeMsgViewHolder::class),
            rows.take(4).map { it!!::class })
        assertNull(rows[4])
        // All four rows are bound to the same message, so each assertion can pick the field its
        // row type shows: body text, speaker icon, title or bottom button.
        rows.take(4).forEach { it!!.bind(msg("m")) }
        assertEquals("text of m", rows[0]!!.itemView.findViewById<TextView>(R.id.msg_text).text.toString())
        assertTrue(rows[1]!!.itemView.findViewById<ImageView>(R.id.msg_speaker).drawable != null)
        assertEquals("m", rows[2]!!.itemView.findViewById<TextView>(R.id.msg_title).text.toString())
        val button = rows[3]!!.itemView.findViewById<TextView>(R.id.msg_button)
        assertEquals("Open", button.text.toString())
        // The click starts an activity from the application context, and its data is the message's
        // bottom URL.
        button.performClick()
        assertEquals("https://x.example/m", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun emergencyNoticesFollowNetworkAndDriverState() {
        val checker = EmergencyNoticeChecker()
        // Online and active with no network configured: the checker allows the call when given
        // false and refuses it when given true.
        DriverInfo.instance().homeState.isOnline = true
        DriverStatusProvider.get().isActive = true
        assertTrue(checker.isEmergencyAllowed(false))
        assertFalse(checker.isEmergencyAllowed(true))
        // Going offline lifts the refusal for true.
        DriverInfo.instance().homeState.isOnline = false
        assertTrue(checker.isEmergencyAllowed(true))
        DriverInfo.instance().homeState.isOnline = true
        // Back online, marking the active network's transport as Wi-Fi also lets true pass.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        assertTrue(checker.isEmergencyAllowed(true))
        // Turns the shared driver status back off, so later tests do not see it as active.
        DriverStatusProvider.get().isActive = false
    }

    @Test
    fun contactButtonShowsHidesInterceptsAndBadges() {
        val context = RuntimeEnvironment.getApplication()
        val button = View(context)
        var clicks = 0
        var finals = 0
        // Control info 2 with an intercept message: a click shows that message as a toast, runs
        // the final runnable once, skips the click handler and marks the button selected.
        val intercepted = IMServiceProvider.ContactBtnControlInfo(2).apply { interceptMsg = "Not now" }
        ContactButtonHelper.bindButton(button, { clicks++ }, intercepted, Runnable { finals++ })
        button.performClick()
        assertEquals(Triple(true, 0, 1), Triple(button.isSelected, clicks, finals))
        assertEquals("Not now", ShadowToast.getTextOfLatestToast())
        // With control info 1 the click reaches the handler. The final runnable is not run again,
        // and the button is no longer selected.
        ContactButtonHelper.bindButtonWithDefault(button, { clicks++ }, IMServiceProvider.ContactBtnControlInfo(1), null)
        button.performClick()
        assertEquals(Triple(false, 1, 1), Triple(button.isSelected, clicks, finals))
        // With no handler and no control info, the button is set to GONE.
        ContactButtonHelper.bindButtonWithDefault(button, null, null, null)
        assertEquals(View.GONE, button.visibility)

        val badge = Badge(context)
        // An unread count of 120 is drawn as 99+, and the badge is visible.
        ContactButtonHelper.updateUnreadCount(badge, IMServiceProvider.ContactBtnControlInfo(1), 120)
        assertEquals("99+" to View.VISIBLE, badge.text.toString() to badge.visibility)
        // Control info 2 hides the badge even with 3 unread.
        ContactButtonHelper.updateUnreadCount(badge, IMServiceProvider.ContactBtnControlInfo(2), 3)
        assertEquals(View.GONE, badge.visibility)
        // With unread display switched off, a count of 3 under info 1 still hides the badge. The
        // switch is turned back on straight after the call, before the assertion.
        UnreadProvider.getInstance().setUnreadShown(false)
        ContactButtonHelper.updateUnreadCount(badge, IMServiceProvider.ContactBtnControlInfo(1), 3)
        UnreadProvider.getInstance().setUnreadShown(true)
        assertEquals(View.GONE, badge.visibility)
        // isHidden counts null control info as hidden and the intercepted info as not hidden.
        assertTrue(ContactButtonHelper.isHidden(null) && !ContactButtonHelper.isHidden(intercepted))
    }

    /**
     * Builds one list response holding count items titled m1 to mN, plus the given tab array. For
     * example, page(3) gives m1, m2 and m3.
     */
    private fun page(count: Int, tabs: String = "[]") = """{"errno":0,"data":{"mTabDatas":$tabs,"mList":[${
        (1..count).joinToString(",") { """{"mTitle":"m$it"}""" }}]}}"""

    @Test
    fun messageCenterPagesRefreshAppendFailAndFallBackToCache() {
        // serve() stores the dMsgList answer in this file. Later steps rewrite or delete it to
        // change the next response.
        val list = File(tmp.root, "dMsgList.json")
        serve(tmp.root, mapOf("dMsgList" to page(10, """[{"tabType":4,"title":"Orders"}]""")))
        val model = MsgViewModel()
        val pages = ParamsManager()
        // The first load gives ten items, all tagged with tab type 4, a load-more footer, the
        // served tab title, and the empty view off.
        model.updateParams(pages, Params(4, 0, 1))
        settle()
        assertEquals(10, model.homeMsgList.value!!.size)
        assertTrue(model.homeMsgList.value!!.all { it.msgTabType == 4 })
        assertEquals(MsgViewModel.SHOW_LOAD_MORE, model.moreType.value)
        assertEquals("Orders", model.tabs.value!![0].title)
        assertEquals(false, model.emptyShowing.value)

        // A three-item answer is appended, so 10 + 3 = 13 items. The page counter moves to 2 and
        // the footer switches to no-more, while the cache still holds only the first page's 10.
        list.writeText(page(3))
        model.updateParams(pages, Params(4, 1, 2))
        settle()
        assertEquals(13, model.homeMsgList.value!!.size)
        assertEquals(2, pages.getPage())
        assertEquals(MsgViewModel.SHOW_NO_MORE, model.moreType.value)
        assertEquals("appended pages are not cached", 10, ServiceManager.getInstance().getCachedData(4)!!.data.mList.size)

        // With the answer file gone the request fails: the footer is hidden and loading stops.
        list.delete()
        model.updateParams(pages, Params(4, 0, 1))
        settle()
        assertEquals(MsgViewModel.HIDE_MORE, model.moreType.value)
        assertEquals(false, model.showLoading.value)

        // A new model whose request fails shows the 10 cached first-page items.
        val fresh = MsgViewModel()
        fresh.updateParams(ParamsManager(), Params(4, 2, 1))
        settle()
        assertEquals("a failed load falls back to the cached first page", 10, fresh.homeMsgList.value!!.size)
        // Two loads for tab type 5 are started, one before and one after an empty list is written.
        // Once both settle, the empty view is showing.
        val empty = MsgViewModel()
        empty.updateParams(ParamsManager(), Params(5, 0, 1))
        list.writeText("""{"errno":0,"data":{"mList":[]}}""")
        empty.updateParams(ParamsManager(), Params(5, 0, 1))
        settle()
        assertEquals(true, empty.emptyShowing.value)
    }
}

/**
 * A TextView that also implements the unread badge interface, so updateUnreadCount can set its
 * text and visibility. Control info passed to it is ignored.
 */
class Badge(context: android.content.Context) : TextView(context), IMServiceProvider.UnreadBadgeView {
    override fun setControlInfo(info: IMServiceProvider.ContactBtnControlInfo?) {}
}
