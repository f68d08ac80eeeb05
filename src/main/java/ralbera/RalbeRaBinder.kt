/*
 * Binds DetectionResult.Item entries into RecyclerView rows, inflating one
 * StateDetectionItemBinding per holder and filling in the title, formatted time and detail text.
 * Tapping the detail text, unless rejected as a fast click, requests the notification permission.
 * Only on success does it show a toast and pass the row's position to the constructor callback.
 */
package ralbera

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil

import databinding.StateDetectionItemBinding

import me.drakeet.multitype.ItemViewBinder

import model.DetectionResult

import notification.NotificationHelper
import notification.NotificationPermission

import tracking.DetectionLogger

/**
 * callback receives the adapter position of the tapped row, and only after the permission request
 * succeeds.
 */
class RalbeRaBinder(val callback: (Int) -> Unit) :
    ItemViewBinder<DetectionResult.Item, RalbeRaBinder.ItemViewHolder>() {

    class ItemViewHolder(val binding: StateDetectionItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the row view itself.
         */
        val binding: StateDetectionItemBinding = StateDetectionItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: DetectionResult.Item) {
        DetectionLogger.trackItemShow(0, item.id)
        val binding: StateDetectionItemBinding = holder.binding
        binding.tvTitle.setText(item.title)
        // The time is formatted in the account's time zone, not the device's.
        binding.tvTime.setText(TextUtil.formatTime(item.time, AccountManager.getInstance().getTimeZone()))
        val detailText: TextView = binding.tvDetail
        detailText.setText(item.detail?.text)
        binding.tvDetail.setOnClickListener {
            // Ignore repeated taps in quick succession
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            // The position is read at tap time rather than bind time, so it reflects moves since
            // binding and can be RecyclerView.NO_POSITION while the row is being removed.
            notifySuccess(holder.adapterPosition)
            DetectionLogger.trackItemClick(
                0,
                item.id,
                item.detail?.text ?: ""
            )
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        item: DetectionResult.Item,
        payloads: MutableList<Any>
    ) {
        // Payloads are not inspected here, so the super implementation decides how the bind is
        // done.
        super.onBindViewHolder(holder, item, payloads)
    }

    // Requests the notification permission; on success shows a toast and reports the position
    private fun notifySuccess(position: Int) {
        with(NotificationHelper.getInstance()) {
            requestPermission(object : NotificationPermission.Callback {
                // On failure nothing happens: no toast and no callback.
                override fun onFail(activity: Activity?) {}

                override fun onSuccess(activity: Activity?) {
                    ToastUtil.showToast(
                        R.string.hh_state_detection_new_state_detect_message_notify_success
                    )
                    callback.invoke(position)
                }
            })
        }
    }
}
