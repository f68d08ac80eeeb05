/*
 * Renders detection items as list rows for a multitype RecyclerView list. Each row is inflated
 * from ItemStateBinding and filled with the item's title and subtitle. Its button shows the detail
 * text, and a tap launches through LaunchUtils and then logs a click.
 */
package state.detection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.LaunchUtils
import me.drakeet.multitype.ItemViewBinder
import state.detection.databinding.ItemStateBinding
import state.detection.model.DetectionData.DetectionItem
import state.detection.tracker.DetectionLogger

class  DetectionItemAdapter : ItemViewBinder<DetectionItem, DetectionItemAdapter.ItemViewHolder>() {
    class ItemViewHolder(val binding: ItemStateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        /**
         * The parent is passed without attaching, since RecyclerView adds the row itself.
         */
        val binding = ItemStateBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: DetectionItem) {
        // Runs on every bind, so a row recycled back into view logs another show.
        DetectionLogger.logShow(1, item.itemId)
        holder.binding.title.text = item.title
        holder.binding.subtitle.text = item.subtitle
        holder.binding.button.apply {
            // Forced visible on each bind, whatever the layout's initial visibility.
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.white))
            // A null detail sets null text, which the button shows as empty.
            text = item.detail?.text
            setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            setOnClickListener {
                LaunchUtils.launch(AppContextProvider.getInstance().appContext, null)
                // When detail is null, an empty label is logged.
                DetectionLogger.logClick(1, item.itemId, item.detail?.text ?: "")
            }
        }
    }
}
