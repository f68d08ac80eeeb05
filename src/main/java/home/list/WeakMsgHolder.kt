/*
 * Shows a home message as a list card with a title, body text and a button, and routes taps on it.
 * create inflates the layout, builds the holder and styles it once through applyColors.
 * handleJumpMsg binds a HomeMsg and keeps it in _msgHH, and onClick reads that stored message to
 * choose what a tap does. A card tap needs handleJumpMsg to have run first.
 */
package home.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.AppContextHolder
import com.didi.sdk.tools.widgets.KfTextView
import androidx.core.content.ContextCompat
import im.BackgroundLoader
import marker.ApiMarker
import vt.ShapeDrawableStyle

open class WeakMsgHolder(itemView: View) : HomeJumpViewHolder(itemView), View.OnClickListener {
    val cardView =
        itemView.findViewById<LinearLayout>(R.id.weak_msg_card_container)
    val titleView = itemView.findViewById<KfTextView>(R.id.weak_msg_title)
    val contentView = itemView.findViewById<KfTextView>(R.id.weak_msg_content)
    val btn = itemView.findViewById<KfTextView>(R.id.weak_msg_btn)

    /**
     * The last bound message, written by handleJumpMsg and read by onClick; it stays null until
     * the first bind.
     */
    private var _msgHH: HomeMsg? = null


    /**
     * Returns early when no account is logged in, so text colors and backgrounds stay as inflated.
     */
    fun applyColors() {
        if (!AccountManager.getInstance().isLogin()) {
            return
        }
        val context: Context = AppContextProvider.getInstance().appContext
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        contentView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        btn.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))

        // The card gets a 12-radius top-to-bottom gradient from the solid to the end color, with a
        // 1-wide stroke.
        BackgroundLoader.loadBackground(
            cardView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            false,
            ShapeDrawableStyle.ShapeStyleBuilder().radius(12)
                .strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
                .strokeWidth(1)
                .solidColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
                .endColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM).build()
        )

        // Same stroke color as the card but radius 6, and white at both gradient ends, so the
        // button shows as flat white.
        BackgroundLoader.loadBackground(
            btn,
            R.drawable.hh_home_shape_bg_motorcade_click_view,
            false,
            ShapeDrawableStyle.ShapeStyleBuilder().radius(6)
                .strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
                .strokeWidth(1)
                .solidColor(ContextCompat.getColor(context, R.color.white))
                .endColor(ContextCompat.getColor(context, R.color.white))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM).build()
        )

    }

    /**
     * The button and the whole item share one listener; onClick picks a branch by the clicked
     * view's id.
     */
    init {
        btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun handleJumpMsg(msgHH: HomeMsg) {
        // Binding an equal message again skips resetting the texts.
        if (_msgHH == msgHH) {
            return
        }
        _msgHH = msgHH
        titleView.setText(msgHH.mTitle)
        contentView.setText(msgHH.mText)
        // With no button text, the button shows none, not an earlier message's.
        btn.setText(msgHH.mBottom?.mText ?: "")
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.weak_msg_btn) {
            // With no bottom or no URL, a button tap does nothing.
            _msgHH?.mBottom?.mUrl?.let { url ->
                SchemeRouter.getInstance().open(
                    AppContextHolder.getContext().applicationContext,
                    url
                )
            }
        } else if (v?.id == itemView.id) {
            // Requires a prior handleJumpMsg, since a null _msgHH makes this line throw.
            onJumpCardClick(_msgHH!!)
        }
    }

    companion object {
        @ApiMarker
        @JvmStatic
        val LAYOUT_ID = R.layout.hh_home_layout_weak_msg_cardview

        /**
         * Inflates without attaching to root and styles each holder once at creation, not on each
         * bind.
         */
        fun create(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HHHomeListAdapter.ViewHolder {
            val layoutView = layoutInflater.inflate(LAYOUT_ID, root, false)

            return WeakMsgHolder(layoutView).apply {
                applyColors()
            }
        }
    }
}
