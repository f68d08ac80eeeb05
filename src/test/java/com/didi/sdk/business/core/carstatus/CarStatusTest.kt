/*
 * Tests intercept handling in the online/offline flow. It covers the dialog listeners that open a
 * button's URL and close the dialog, start-off and end-off refusals that raise alert dialogs,
 * trip-end broadcasts, and confirm callbacks that retry or submit. Answers come from JSON files
 * that tests rewrite between steps, and settle() waits for each request and its main-thread
 * callbacks before assertions.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import android.app.AlertDialog
import backend.clearHosts
import backend.serve
import backend.settle
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.view.dialog.KfDialogView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CarStatusTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun unsetHosts() = clearHosts()

    /**
     * Records callback outcomes in call order, so the listener test can check the confirm/cancel
     * sequence.
     */
    private val answers = ArrayList<String>()
    private val callback = object : DialogServiceProvider.Callback<Any> {
        override fun onConfirmed(dialogOrderId: String?, response: Any?, key: String?) { answers += "confirmed" }
        override fun onCancelled(dialogOrderId: String?, response: Any?, key: String?) { answers += "cancelled" }
    }

    /**
     * A button whose only field is its URL. Passing null covers the case with no link.
     */
    private fun button(url: String?) = DialogServiceProvider.DialogInfo.DialogButtonInfo().also { it.url = url }

    @Test
    fun interceptDialogButtonsReportOpenAndDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun dialog() = KfDialogView(activity, "m", "ok", "no").also { it.show() }

        var view = dialog()
        // Confirming the alert listener opens the confirm button's URL and dismisses the dialog.
        AlertInterceptDialogListener(button("app://ok"), callback, activity, view, button("app://no")).onConfirm()
        assertEquals("app://ok", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(view.isShowing())
        view = dialog()
        // Cancel opens the cancel button's URL, which is passed separately from the confirm
        // button.
        AlertInterceptDialogListener(button(null), callback, activity, view, button("app://no")).cancel()
        assertEquals("app://no", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(view.isShowing())

        view = dialog()
        // The system listener has a single button: cancel leaves the dialog up, while confirm
        // opens its URL and closes the dialog.
        SystemInterceptDialogListener(button("app://sys"), callback, activity, view).cancel()
        assertTrue("the system dialog's cancel does nothing", view.isShowing())
        SystemInterceptDialogListener(button("app://sys"), callback, activity, view).onConfirm()
        assertFalse(view.isShowing())
        assertEquals("app://sys", shadowOf(activity).nextStartedActivity.dataString)
        // Only three entries, so the system listener's cancel reported nothing.
        assertEquals(listOf("confirmed", "cancelled", "confirmed"), answers)

        val urls = SetOnlineStatusResponse.SetOnlineStatusData().apply { left_url = "app://left"; right_url = "app://right" }
        view = dialog()
        // The old listener opens right_url on cancel. With no activity, confirm starts nothing.
        OldInterceptDialogListener(urls, view, activity).cancel()
        assertEquals("app://right", shadowOf(activity).nextStartedActivity.dataString)
        OldInterceptDialogListener(urls, view, null).onConfirm()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refusedStartOffAndEndOffShowTheInterceptDialogOfTheirType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Start-off answers errno 2188 with an intercept, and end-off answers -1008 with
        // dialog_type 2. Each is shown as an alert carrying the served content and confirm text.
        val backend = serve(tmp.root, mapOf(
            "dStartOff" to """{"errno":2188,"data":{"intercept":{"content":"Finish the training first",
                "confirm_button":{"text":"Retry"},"cancel_button":{"text":"Later"}}}}""",
            "dEndOff" to """{"errno":-1008,"data":{"intercept":{"type":1,"dialog_type":2,"content":"Orders are waiting",
                "confirm_button":{"text":"Go offline"}}}}"""))
        fun answer(path: String, json: String) = File(tmp.root, "$path.json").writeText(json)
        fun shown() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val service = OnlineStateBusinessService.getInstance()

        service.startOff()
        settle()
        assertEquals("Finish the training first" to "Retry", shadowOf(shown()).message to shown().getButton(AlertDialog.BUTTON_POSITIVE).text)
        // The answer is rewritten before the click, so the retry succeeds and the driver ends up
        // online.
        answer("dStartOff", """{"errno":0}""")
        shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue("confirming the alert starts off again", DriverInfo.instance().homeState.isOnline)

        service.submitEndOff(EndOffParams.create())
        settle()
        val endOff = shown()
        assertEquals("Orders are waiting", shadowOf(endOff).message)
        // A second end-off while the intercept is up still reaches the server, as the request log
        // shows, but raises no new dialog.
        service.submitEndOff(EndOffParams.create())
        settle()
        assertSame("one end-off intercept at a time", endOff, shown())
        answer("dEndOff", """{"errno":0}""")
        // Confirming sends end-off again, which now succeeds: the driver goes offline and the
        // showing flag clears.
        endOff.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(DriverInfo.instance().homeState.isOnline)
        assertFalse(EndOffInterveneDialog.isShowing())

        // errno -1001 shows errmsg as the dialog message, and its positive button opens left_url.
        answer("dStartOff", """{"errno":-1001,"errmsg":"Update the app","data":{"left_url":"app://update","right_url":"app://later"}}""")
        service.startOff()
        settle()
        assertEquals("Update the app", shadowOf(shown()).message)
        shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("app://update", shadowOf(activity).nextStartedActivity.dataString)
        // The log lists every call in order, including the retries sent from confirm clicks.
        assertEquals(listOf("dStartOff", "dStartOff", "dEndOff", "dEndOff", "dEndOff", "dStartOff"), backend.requests.map { it.path })
    }

    @Test
    fun tripEndPageIsClosedOrResumedByBroadcast() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Only (2, 4) and (2, 1) send broadcasts, each with its own action. (1, 1) sends none.
        ButtonClickHandler().onButtonClick(2, 4, null)
        ButtonClickHandler().onButtonClick(2, 1, null)
        ButtonClickHandler().onButtonClick(1, 1, null)
        assertEquals(listOf("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown"),
            app.broadcastIntents.map { it.action })
    }

    @Test
    fun startOffIsRetriedAndEndOffSubmittedForTypeOne() {
        val backend = serve(tmp.root, mapOf("dStartOff" to """{"errno":0}""", "dEndOff" to """{"errno":0}"""))
        // Confirming the start-off intercept retries start-off, which succeeds and puts the driver
        // online.
        StartOffInterceptCallback().onConfirmed(null, null, null)
        settle()
        assertTrue(DriverInfo.instance().homeState.isOnline)
        EndOffInterveneDialog.setShowing(true)
        // Type 2 confirm only clears the showing flag and sends no end-off request.
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 2 }).onConfirmed(null, null, null)
        settle()
        assertFalse(EndOffInterveneDialog.isShowing())
        // Type 1 confirm submits end-off, which is the single dEndOff in the log.
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 1 }).onConfirmed(null, null, null)
        settle()
        assertEquals(listOf("dStartOff", "dEndOff"), backend.requests.map { it.path })
        assertFalse(DriverInfo.instance().homeState.isOnline)
        EndOffInterveneDialog.setShowing(true)
        // Cancelling clears the flag and sends nothing, so there are still two requests.
        EndOffInterceptCallback(SetOnlineStatusResponse.InterceptData().apply { type = 1 }).onCancelled(null, null, null)
        assertFalse(EndOffInterveneDialog.isShowing())
        assertEquals(2, backend.requests.size)
    }
}
