/*
 * Shows each DetectionItem as a RecyclerView row through MultiType. onCreateViewHolder inflates
 * ItemStateBinding, and onBindViewHolder logs a show event, fills title and subtitle, and toggles
 * the action button. A tap opens the button's link via SchemeRouter and logs a click.
 */
package state.detection.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import model.DetectionData.DetectionItem
import databinding.ItemStateBinding
import logging.DetectionLogger
import me.drakeet.multitype.ItemViewBinder

class RalbeRaViewBinder(
        private val mContext: Context
) : ItemViewBinder<DetectionItem, RalbeRaViewBinder.RalbeRaViewHolder>() {

    class RalbeRaViewHolder(
            val binding: ItemStateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RalbeRaViewHolder, item: DetectionItem) {
        /**
         * The show event is logged on every bind, so a row scrolled back into view is logged
         * again.
         */
        DetectionLogger.logShow(1, item.type)
        val binding = holder.binding
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        binding.button.apply {
            // TextUtils.isEmpty counts null as empty, so a missing button or missing text hides
            // it.
            if (!TextUtils.isEmpty(item.button?.text)) {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener { onDetailClick(item, it) }
            } else {
                // A recycled holder may still show the button from an earlier item, so it is
                // hidden explicitly here.
                visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RalbeRaViewHolder {
        val binding = ItemStateBinding.inflate(inflater, parent, false)
        return RalbeRaViewHolder(binding)
    }

    private fun onDetailClick(detectionItem: DetectionItem, view: View) {
        // A null link skips navigation, but the click is still logged, with empty text if none is
        // set.
        detectionItem.button?.link?.let { link ->
            SchemeRouter.instance().open(mContext, link)
        }
        DetectionLogger.logClick(1, detectionItem.type, detectionItem.button?.text
                ?: "")
    }
}
