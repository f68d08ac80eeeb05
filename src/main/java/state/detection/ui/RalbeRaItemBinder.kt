/*
 * Shows each DetectionItem as a RecyclerView row through the multitype ItemViewBinder.
 * onCreateViewHolder inflates the ItemStateBinding layout and keeps it in the holder.
 * onBindViewHolder then fills the title, the country-formatted content and an optional action
 * button, and logs an exposure.
 */
package state.detection.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil

import model.DetectionResult
import databinding.ItemStateBinding
import logging.DetectionLogger

import me.drakeet.multitype.ItemViewBinder

class RalbeRaItemBinder constructor(private val context: Context) :
        ItemViewBinder<DetectionResult.DetectionItem, RalbeRaItemBinder.BindingViewHolder>() {

    override fun onBindViewHolder(holder: BindingViewHolder, item: DetectionResult.DetectionItem) {
        // Logs on every bind, so a row scrolled back into view is logged again.
        DetectionLogger.trackExpose(1, item.type)
        holder.binding.let { itemBinding ->
            itemBinding.titleView.text = item.title
            itemBinding.contentView.text = TextUtil.format(item.content, AccountManager.getInstance().countryCode)
            // Recycled holders keep the last visibility, so both branches must set it: the button
            // is shown only for non-empty link text and hidden otherwise.
            if (!TextUtils.isEmpty(item.link?.text)) {
                val button = itemBinding.actionButton
                button.visibility = View.VISIBLE
                button.setTextColor(button.resources.getColor(R.color.color_333333))
                button.text = item.link?.text
                button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                // The click is logged even when there is no url to open, with empty text if the
                // link text is null.
                button.setOnClickListener {
                    if (!TextUtils.isEmpty(item.link?.url)) {
                        item.link?.url?.let { SchemeRouter.getInstance().open(context, it) }
                    }
                    DetectionLogger.trackClick(1, item.type, item.link?.text ?: "")
                }
            } else {
                itemBinding.actionButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(ItemStateBinding.inflate(inflater, parent, false))
    }

    /**
     * Holds the binding so binds can reach views without lookups.
     */
    class BindingViewHolder(val binding: ItemStateBinding) : RecyclerView.ViewHolder(binding.root)

}
