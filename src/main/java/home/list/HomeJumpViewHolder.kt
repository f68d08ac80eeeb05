/*
 * Binds home-list jump items. bind passes item types 3, 20, 5 and 6 to the subclass's
 * handleJumpMsg as a HomeMsg. The open click methods jump through JumpHelper with a card or button
 * code, then log the click under "home".
 */
package home.list

import android.view.View
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListModel
import com.didi.sdk.business.core.home.util.HomeEventTracker
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import jump.JumpHelper

abstract class HomeJumpViewHolder(itemView: View) : HHHomeListAdapter.ViewHolder(itemView) {

    /**
     * Final, so subclasses render only through handleJumpMsg and cannot bypass the type check.
     */
    final override fun bind(itemData: HomeListModel.Item, position: Int) {
        // Only jump-card item types are handled by this holder
        when (itemData.type) {
            3,
            20,
            5,
            6 -> {
                // The cast throws if a matching item's data is null or not a HomeMsg.
                handleJumpMsg(itemData.data as HomeMsg)
            }
            else -> {
                // Other types throw only in debuggable builds; otherwise the holder is left
                // unbound.
                if (AccountManager.getInstance().isDebuggable) {
                    throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
                }
            }
        }
    }

    open fun onJumpCardClick(msgHH: HomeMsg) {
        JumpHelper.jump(itemView.context, msgHH, TYPE_JUMP_CARD)
        HomeEventTracker.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

    open fun onJumpButtonClick(msgHH: HomeMsg) {
        JumpHelper.jump(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        HomeEventTracker.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

    abstract fun handleJumpMsg(msgHH: HomeMsg)

    private val TYPE_JUMP_BUTTON = 1
    private val TYPE_JUMP_BOTTOM = 2
    private val TYPE_JUMP_CARD = 3
}
