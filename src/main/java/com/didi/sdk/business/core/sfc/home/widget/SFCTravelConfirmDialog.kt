/*
 * Shows a dialog where the user picks one car from the ConfirmInfo list and a seat count, then
 * sends the choice and a display string to a SelectionListener. onCreateView runs initViews, which
 * sets up the two recyclers and their selection binders, then bindConfirmClick, then
 * bindConfirmInfo, which fills carItems and seatItems. Those two lists are shared: the binder
 * callbacks change their selected flags, and the confirm handler reads them. The companion
 * function builds the dialog and shows it through PopupManager on the current activity.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import binder.MaxSelectBinder
import binder.SingleSelectBinder
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.ToastUtil
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.view.PopupManager
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.formatString
import com.didi.sdk.tools.utils.ktx.getString as getAppString
import databinding.SfcTravelConfirmBinding
import decoration.GridItemDecoration
import decoration.LinearItemDecoration
import dialog.SimpleBaseDialogFragment
import me.drakeet.multitype.MultiTypeAdapter
import selection.SelectionModel.CarSelection
import selection.SelectionModel.SeatSelection
import kotlin.math.min

/**
 * selectCarItem is matched against the cars by id, selectSeatCount is a 1-based seat number to
 * preselect, and disableSeatCount goes, capped, to MaxSelectBinder.
 */
class SFCTravelConfirmDialog(
    private val confirmInfo: ConfirmInfo?,
    private val selectCarItem: ConfirmInfo.CarItem?,
    private val selectSeatCount: Int?,
    private val disableSeatCount: Int?
) : SimpleBaseDialogFragment() {

    private var selectConfirmChangedListener: SelectionListener? = null

    interface SelectionListener {
        fun onSelected(carItem: CarSelection?, seatItem: SeatSelection, display: String)
    }

    fun setListener(listener: SelectionListener) {
        selectConfirmChangedListener = listener
    }

    /**
     * Inflated once, when the dialog object is built, from the application context; onCreateView
     * returns this same root.
     */
    private val binding = SfcTravelConfirmBinding.inflate(LayoutInflater.from(appContext))

    private val carListAdapter = MultiTypeAdapter()
    private val seatListAdapter = MultiTypeAdapter()

    private  fun initViews() {
        val dialogConfig = DialogConfig {
            cancelable = true
            canceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setDialogConfig(dialogConfig)

        binding.titleLayout.divider.visibility = View.GONE
        binding.carRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        binding.carRecycler.addItemDecoration(LinearItemDecoration(0, R.dimen._11_dp.dimenPx()))
        binding.carRecycler.adapter = carListAdapter
        // A click marks only the items whose id equals the clicked item's id, then redraws the
        // whole list, so exactly one car stays selected when ids are unique.
        carListAdapter.register(CarSelection::class.java, SingleSelectBinder { selectItem ->
            carItems.forEach {
                it.selected = it.carItem.id == selectItem.carItem.id
            }
            carListAdapter.notifyDataSetChanged()
        })
        
        binding.seatRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.seatRecycler.addItemDecoration(GridItemDecoration(4, R.dimen._11_dp.dimenPx(), R.dimen._11_dp.dimenPx()))
        binding.seatRecycler.adapter = seatListAdapter
        // Capped at the seat count, with null read as zero: disableSeatCount 6 with 4 seats gives
        // 4.
        val forbiddenCount = min(disableSeatCount ?: 0, getSeatCount())
        // The seat callback works like the car one, matching on seatCount, which is unique per
        // item.
        seatListAdapter.register(SeatSelection::class.java, MaxSelectBinder(forbiddenCount) { selectItem ->
            seatItems.forEach {
                it.selected = it.seatCount == selectItem.seatCount
            }
            seatListAdapter.notifyDataSetChanged()
        })
    }

    private fun bindConfirmClick() {
         binding.bottomLayout.confirmButton.setOnClickListener {
             val selectedCar = carItems.firstOrNull { it.selected }
             // A car is required only when cars were offered; with an empty list, selectedCar
             // stays null and confirmation goes on with seats alone.
             if (carItems.isNotEmpty() && selectedCar == null) {
                 ToastUtil.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_car_tip)
                 return@setOnClickListener
             }
             val selectSeat = seatItems.firstOrNull { it.selected }
             if (selectSeat == null) {
                 ToastUtil.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_seat_tip)
                 return@setOnClickListener
             }
             val seatCountStr = formatString(R.string.hh_sfc_travel_confirm_info_seat_template, selectSeat.seatCount)
             // A non-empty title is joined to the seat text with a middle dot, giving "Title·<seat
             // text>"; with no title, only the seat text is used.
             val display = "${if (TextUtil.isEmpty(selectedCar?.carItem?.title)) "" else "${selectedCar?.carItem?.title}·"}$seatCountStr"
             selectConfirmChangedListener?.onSelected(selectedCar, selectSeat, display)
             // The listener is called before dismissing; with no listener set, the dialog just
             // closes.
             dismiss()
         }
    }

    private val carItems = mutableListOf<CarSelection>()
    private val seatItems = mutableListOf<SeatSelection>()

    private fun bindConfirmInfo() {
        binding.titleLayout.titleText.text = if (TextUtil.isEmpty(confirmInfo?.title)) getAppString(R.string.hh_sfc_travel_confirm_info_title) else confirmInfo?.title
        binding.seatTitle.text = if (TextUtil.isEmpty(confirmInfo?.seatInfo?.title)) getAppString(R.string.hh_sfc_travel_confirm_info_seat_title) else confirmInfo?.seatInfo?.title
        binding.bottomLayout.confirmButton.text = getAppString(R.string.hh_sfc_btn_confirm)
        var hasSelectCar = false
        // Marks the car whose id equals the passed selectCarItem's id; when none matches, or none
        // was passed, the first car is selected instead.
        confirmInfo?.carItems?.forEach {
            val isSelected = TextUtil.isEqual(it.id, selectCarItem?.id)
            if (isSelected) hasSelectCar = true
            carItems.add(CarSelection(it, isSelected))
        }
        if (!hasSelectCar) {
            carItems.firstOrNull()?.selected = true
        }
        carListAdapter.items = carItems
        carListAdapter.notifyDataSetChanged()
        binding.carRecycler.visibility = if (carItems.isEmpty()) View.GONE else View.VISIBLE

        val length = getSeatCount()
        val validSelectSeatCount = selectSeatCount != null && selectSeatCount >= 1
        // Index of the preselected seat, clamped to the list: with 4 seats, selectSeatCount 2
        // gives index 1, 6 gives 3, and null or 0 gives the last index, 3.
        val defaultSelectIndex = if (validSelectSeatCount) min(length - 1, selectSeatCount!! - 1) else length -1
        for (i in 0 until length) {
            // Seat items are numbered 1 through length, so seatCount is the index plus one.
            seatItems.add(SeatSelection(i + 1, defaultSelectIndex == i))
        }
        seatListAdapter.items = seatItems
        seatListAdapter.notifyDataSetChanged()
    }
    
    /**
     * Falls back to 4 when seatInfo.count is missing or below 1, so there is always at least one
     * seat item.
     */
    private fun getSeatCount() = (confirmInfo?.seatInfo?.count ?: 4).let {
        if (it < 1) 4 else it
    }

    /**
     * Binders must be registered in initViews before bindConfirmInfo hands the items to the
     * adapters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initViews()
        bindConfirmClick()
        bindConfirmInfo()
        return binding.root
    }

    companion object {

        /**
         * Java callers also get overloads that leave out disableSeatCount, or both it and
         * selectSeatCount.
         */
        @JvmOverloads
        fun showWithSeatCounts(
            confirmInfo: ConfirmInfo?,
            selectCarItem: ConfirmInfo.CarItem?,
            selectSeatCount: Int? = null,
            disableSeatCount: Int? = null,
            listener: SelectionListener
        ) {
            // Null when the current activity is not a FragmentActivity; its fragment manager is
            // then passed to PopupManager as null.
            val activity = AppContextProvider.getInstance().currentActivity as? FragmentActivity
            val dialog = SFCTravelConfirmDialog(confirmInfo, selectCarItem, selectSeatCount, disableSeatCount)
            dialog.setListener(listener)
            PopupManager.getInstance().show(activity?.supportFragmentManager, dialog, 0)
        }
    }
}
