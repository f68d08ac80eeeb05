/*
 * Binds SFC dialog, mode-setting and state-detection views inside Robolectric activities, clicks
 * them, and checks the resulting text, visibility and started intents. Row binders go through
 * bind, which puts a single item into a MultiTypeAdapter so that holder creation and binding run
 * as they would in a list. Pages opened by clicks are read back as the next started intent on the
 * activity or application shadow. Reporting is read from Omega.events, which is cleared first so
 * only this test's events count.
 */
package com.didi.sdk.business.core.sfc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.core.sfc.home.widget.SFCTravelConfirmDialog
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonItemHotMapRecommendViewHolder
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import ralbera.RalbeRaBinder
import seatcount.SeatCountHelper
import selection.SelectionModel
import state.detection.DetectionItemAdapter
import state.detection.ui.RalbeRaItemBinder
import state.detection.ui.RalbeRaViewBinder
import java.time.Duration
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

@RunWith(RobolectricTestRunner::class)
class SfcViewsTest {

    /** Binds the item through a MultiTypeAdapter, as a list does. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any, VH : RecyclerView.ViewHolder> bind(binder: ItemViewBinder<T, VH>, item: T, parent: ViewGroup): VH {
        val adapter = MultiTypeAdapter()
        // Registering under item.javaClass uses the runtime class, which is the class the adapter
        // looks up when it picks the view type for position 0.
        adapter.register(item.javaClass, binder)
        adapter.items = listOf(item)
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The adapter hands back its base holder type, hence the unchecked cast to the binder's
        // own holder type.
        return holder as VH
    }

    /**
     * This builds two cars, Sedan (c1) and SUV (c2), with a seat count the caller chooses or
     * leaves null.
     */
    private fun confirmInfo(count: Int?) = ConfirmInfo().apply {
        carItems = listOf(ConfirmInfo.CarItem("c1", "Sedan"), ConfirmInfo.CarItem("c2", "SUV"))
        seatInfo = ConfirmInfo.SeatInfo().apply { this.count = count }
    }

    @Test
    fun confirmDialogReturnsTheCarAndSeatsAndDisabledSeatsStay() {
        // A FragmentActivity is needed because the dialog is looked up in its
        // supportFragmentManager below.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen: String? = null
        SFCTravelConfirmDialog.showWithSeatCounts(confirmInfo(4), ConfirmInfo.CarItem("c1", null), 2, 2,
            object : SFCTravelConfirmDialog.SelectionListener {
                override fun onSelected(carItem: SelectionModel.CarSelection?, seatItem: SelectionModel.SeatSelection, display: String) {
                    chosen = display
                }
            })
        // Idling the main looper lets the fragment transaction run, so the dialog and its view
        // exist.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.single() as SFCTravelConfirmDialog
        val root = dialog.requireView()
        // Without an exact measure and a layout, the RecyclerViews would have no child rows to
        // inspect or click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        val cars = root.findViewById<RecyclerView>(R.id.car_recycler)
        val seats = root.findViewById<RecyclerView>(R.id.seat_recycler)
        assertEquals(listOf("Sedan", "SUV"), (0 until cars.childCount).map { (cars.getChildAt(it) as TextView).text.toString() })
        // A count of 4 gives four seat rows, and the first two are expected to be disabled.
        assertEquals(listOf(false, false, true, true), (0 until seats.childCount).map { seats.getChildAt(it).isEnabled })
        cars.getChildAt(1).performClick()
        // Clicking a disabled seat must leave the selection on the second row.
        seats.getChildAt(0).performClick()
        assertTrue("a disabled seat stays unpicked", seats.getChildAt(1).isSelected)
        // This picks the fourth seat, which the display below names as 4 seats next to the SUV
        // chosen above.
        seats.getChildAt(3).performClick()
        root.findViewById<View>(R.id.confirm_button).performClick()
        // The listener receives the car name and the seat count joined by a middle dot.
        assertEquals("SUV·4 seats", chosen)
    }

    @Test
    fun seatCountsDefaultAndCap() {
        val info = ConfirmInfo().apply { seatInfo = ConfirmInfo.SeatInfo() }
        assertEquals(4, SeatCountHelper.getSeatCount(null))
        info.seatInfo.defaultSeatCount = 6
        info.seatInfo.seatCount = 3
        assertEquals(6 to 3, SeatCountHelper.getDefaultSeatCount(info) to SeatCountHelper.getSeatCount(info))
        info.seatInfo.seatCount = 9
        info.seatInfo.defaultSeatCount = 0
        assertEquals(4, SeatCountHelper.getSeatCount(info))
    }

    @Test
    fun countyOrderRowShowsItsTitleAndOpensItsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = CountyOrderSwitchFoldView(activity)
        // A region flag of true shows the row with its title in the first child, and a click opens
        // the row's link as an intent.
        row.bindSwitchInfo(CountyOrder.CountyRegion(true, CountyOrder.Info("County orders", "app://county")))
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals("County orders", (row.getChildAt(0) as TextView).text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        row.performClick()
        assertEquals("app://county", shadowOf(activity).nextStartedActivity.dataString)
        // With the flag false the row is hidden; the link is null here.
        row.bindSwitchInfo(CountyOrder.CountyRegion(false, CountyOrder.Info("County orders", null)))
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun stateDetectionRowsBindAndAct() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // Clearing the events means the show and click events checked below come only from this
        // row.
        Omega.events.clear()

        val hotMap = CommonItemHotMapRecommendViewHolder(activity) { _, _ -> }
        val place = RecommendItem().apply {
            lat = 30.1; lng = 120.2; title = "Station"; subtitle = "2 km"
            // Four labels are given, but llLabels is expected to hold only three.
            labels = (1..4).map { RecommendItem.RecommendLabel("L$it", null, "#FF0000") }
        }
        val holder = bind(hotMap, place, parent)
        assertEquals(3, holder.binding.llLabels.childCount)
        assertEquals(View.GONE, holder.binding.bubbleContainer.visibility)
        holder.binding.clickArea.performClick()
        // The click opens a geo URI that starts with the place's latitude and longitude, and logs
        // the click event after the show event.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("geo:30.1,120.2"))
        assertEquals(listOf("hh_state_detection_hotmap_recommend_sw", "hh_state_detection_hotmap_recommend_ck"), Omega.events.map { it.eventId })
        // Rebinding the same holder to an item with no labels must remove the three earlier ones,
        // as happens when a list recycles a row.
        MultiTypeAdapter().apply { register(RecommendItem::class.java, hotMap); items = listOf(RecommendItem().apply { title = "Bare" }) }
            .bindViewHolder(holder, 0)
        assertEquals("a recycled row drops the earlier labels", 0, holder.binding.llLabels.childCount)

        val positions = ArrayList<Int>()
        // The callback collects the positions that the binder reports.
        val message = RalbeRaBinder { positions += it }
        val messageHolder = bind(message, model.DetectionResult.Item(7, "Low battery", 0, model.DetectionResult.Detail("Notify me")), parent)
        val notifications = activity.getSystemService(android.app.NotificationManager::class.java)
        // With notifications switched off, a click on the detail must report nothing.
        shadowOf(notifications).setNotificationsEnabled(false)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        messageHolder.binding.tvDetail.performClick()
        assertTrue("without the permission nothing is promised", positions.isEmpty())
        // Once notifications are on, the same click shows the success toast and reports exactly
        // one position.
        shadowOf(notifications).setNotificationsEnabled(true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        messageHolder.binding.tvDetail.performClick()
        assertEquals(activity.getString(R.string.hh_state_detection_new_state_detect_message_notify_success), ShadowToast.getTextOfLatestToast())
        assertEquals(1, positions.size)

        // On this row the action button opens the item's link.
        val linkRow = RalbeRaItemBinder(activity)
        val linkHolder = bind(linkRow, model.DetectionResult.DetectionItem(2, "GPS weak", "Move {country}", model.DetectionResult.Link("Fix", "app://gps")), parent)
        linkHolder.binding.actionButton.performClick()
        assertEquals("app://gps", shadowOf(activity).nextStartedActivity.dataString)

        val buttonRow = RalbeRaViewBinder(activity)
        // A row with a null button hides it; with a button, a click opens its link.
        assertEquals(View.GONE, bind(buttonRow, model.DetectionData.DetectionItem(3, "Net", "slow", null), parent).binding.button.visibility)
        val buttonHolder = bind(buttonRow, model.DetectionData.DetectionItem(3, "Net", "slow", model.DetectionData.Button("Check", "app://net")), parent)
        buttonHolder.binding.button.performClick()
        assertEquals("app://net", shadowOf(activity).nextStartedActivity.dataString)

        val appRow = DetectionItemAdapter()
        // This row uses the state.detection.model types rather than the model ones.
        val appHolder = bind(appRow, state.detection.model.DetectionData.DetectionItem(4, "Home", "back", state.detection.model.DetectionData.Detail("Open")), parent)
        assertEquals("Open", appHolder.binding.button.text.toString())
        appHolder.binding.button.performClick()
        // This click starts HomeActivity from the application rather than the activity, so the
        // activity itself has no started intent.
        val launched = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.didi.sdk.business.core.home.HomeActivity", launched.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
        // positions still holds the single entry from the message row.
        assertFalse(positions.isEmpty())
    }
}
