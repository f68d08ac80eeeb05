/*
 * Binds one recommended hot-map place into a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills in the title, subtitle,
 * up to three labels, an optional guide bubble and the highlight marker, then wires the click area
 * to start navigation. Rows are recycled, so each bind sets the visibility of every optional part
 * in both directions. This keeps state from a previously bound item from showing through. Each
 * bind logs a show event, and each click on the row logs a click event.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.foundation.tools.roundedGradient
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import gl.HotMapRecommendBinding
import gl.ItemHotMapLabelBinding
import hl.DetectionLogger
import ki.MapNavigator
import me.drakeet.multitype.ItemViewBinder

/**
 * mContext is read only when the row is clicked. It is cast to FragmentActivity there, and if it
 * is not one, null is handed to the navigator.
 */
class CommonItemHotMapRecommendViewHolder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData.RecommendItem, CommonItemHotMapRecommendViewHolder.BindingViewHolder>() {

    class BindingViewHolder(val binding: HotMapRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(HotMapRecommendBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        item: StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
    ) {
        val binding = holder.binding
        /**
         * Built once per bind from the item's lat, lng and title, then captured by the click
         * listener, so a click navigates to the item that was bound when the listener was set.
         */
        val navInfo = MapServiceProvider.NavInfo(item.lat, item.lng, item.title)
        //基础内容
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle

        //labels, also cleared when the item has none
        renderLabels(holder.binding.llLabels, item.labels)

        //气泡
        item.guideBubble?.let { guideBubble ->
            binding.bubbleContainer.isVisible = true
            val bgColor = parseColor(guideBubble.bgColor, R.color.color_FFF4EB)
            val radius = dimenPx(R.dimen._10_dp).toFloat()
            // The same color is used at both gradient ends, so the result is a solid fill with
            // equal 10dp radii on all four corners.
            binding.bubbleContainer.background = GradientDrawable().roundedGradient(
                bgColor, bgColor, GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius)

            binding.ivRfIcon.loadImage(guideBubble.iconUrl)

            binding.tvBubbleMain.text = guideBubble.mainText
            binding.tvBubbleMain.setTextColor(parseColor(guideBubble.mainTextColor, R.color.color_FB6C02))

            binding.tvBubbleSub.text = guideBubble.subText
            binding.tvBubbleSub.setTextColor(parseColor(guideBubble.subTextColor, R.color.color_FB6C02))

            //提示图标
            if (guideBubble.bubbleText.isNullOrEmpty()) {
                binding.ivRfGuideIcon.isVisible = false
            } else {
                binding.ivRfGuideIcon.isVisible = true
                binding.ivRfGuideIcon.loadImage(guideBubble.guideIconUrl)

                binding.ivRfGuideIcon.setOnClickListener {
                    showGuideBubble(guideBubble.bubbleText, binding.ivRfGuideIcon)
                }
            }
        } ?: run {
            // Only the container is hidden. Its child views keep their old text and images, but
            // they cannot be seen.
            binding.bubbleContainer.isVisible = false
        }

        //事件，点击
        binding.clickArea.setOnClickListener {
            mContext.let {
                MapNavigator.instance().navigate(it as? FragmentActivity, navInfo)
                DetectionLogger.RecommendTracker.trackClick(item)
            }
        }

        //置高标记及曝光事件
        if (item.highlighted) {
            binding.vHighlight.isVisible = true
        } else {
            // isInvisible rather than isVisible = false keeps the marker's space in the layout, so
            // rows with and without the highlight stay aligned.
            binding.vHighlight.isInvisible = true
        }
        /**
         * This runs on every bind, including rebinds when a row scrolls back into view, so one
         * item can log several show events.
         */
        DetectionLogger.RecommendTracker.trackShow(item)
    }

    private fun renderLabels(
        labelsContainer: LinearLayout,
        labels: List<StateDetectHotMapRecommendResponse.RecommendData.RecommendItem.RecommendLabel>?
    ) {
        // Clearing first keeps a recycled row from piling up labels from earlier binds.
        labelsContainer.removeAllViews()
        if (labels.isNullOrEmpty()) {
            labelsContainer.isVisible = false
            return
        }
        labelsContainer.isVisible = true
        // The loop still visits every label, but indices above 2 return early. For example, five
        // labels render only indices 0, 1 and 2.
        labels.forEachIndexed { index, label ->
            if (index > 2) return@forEachIndexed  // 最多显示3个
            val labelBinding =
                ItemHotMapLabelBinding.inflate(
                    LayoutInflater.from(labelsContainer.context),
                    labelsContainer,
                    false
                )
            labelBinding.root.apply {
                text = label.text
                setTextColor(parseColor(label.textColor, R.color.color_666666))
                val color = parseColor(label.bgColor, R.color.color_14666666)
                val radius = dimenPx(R.dimen._10_dp).toFloat()
                background = GradientDrawable().roundedGradient(
                    color,
                    color,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    radius,
                    radius,
                    radius,
                    radius
                )
            }
            // If the inflated layout params are not MarginLayoutParams, the spacing step is
            // skipped. With three labels, the left margins are 0, 6dp and 6dp.
            val params = labelBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (index > 0) {  // 第一个标签不设左边距
                params?.leftMargin = dimenPx(R.dimen._6_dp)
                labelBinding.root.layoutParams = params
            }
            labelsContainer.addView(labelBinding.root)
        }

    }

    private fun showGuideBubble(content: String, anchor: View) {
        // This check repeats the bind-time test, so an empty text never opens a popup.
        if (TextUtil.isEmpty(content)) return

        // Reads the anchor's x coordinate on screen at tap time, which is passed as the last
        // argument to show.
        val location = IntArray(2).apply { anchor.getLocationOnScreen(this) }

        // A new popup is built on every tap. It has an arrow, a maximum width of 198dp and
        // dismisses on an outside touch, and it is shown with zero margin.
        GuidePop.Builder()
            .text(content)
            .showArrow(true)
            .maxWidth(dimenPx(R.dimen._198_dp))
            .dismissOnOutsideTouch(true)
            .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .margin(0)
            .build(anchor.context)
            .show(
                anchor,
                0,
                dimenPx(R.dimen.__6_dp),
                location[0]
            )
    }
}
