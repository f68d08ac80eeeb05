/*
 * Builds a message-box list holder for a view type. It inflates the matching row layout into the
 * parent without attaching it, then wraps that row in a holder that shares the given callback.
 * Types 0 to 3 map to text, speaker, image and service-notice holders.
 */
package app.msgbox.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory
import com.peltelin.driver.R
import msgholder.ImageMsgViewHolder
import msgholder.ServiceNoticeMsgViewHolder
import msgholder.SpeakerMsgViewHolder
import msgholder.TextMsgViewHolder

class MsgBoxViewHolderFactory : MsgViewHolderFactory {
    override fun createViewHolder(
        parent: ViewGroup, viewType: Int,
        callBack: MsgViewHolderFactory.CallBack
    ): MsgViewHolder? {
        // Stays null for any view type other than 0 to 3, so callers get null for unknown types.
        var holder: MsgViewHolder? = null
        val context: Context? = parent.context
        when (viewType) {
            0 -> {
                // attachToRoot is false so the list can attach the row itself, while passing
                // parent still lets the row's layout params resolve.
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                holder = TextMsgViewHolder(itemView, callBack)
            }
            1 -> {
                val v: View = LayoutInflater.from(context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                holder = SpeakerMsgViewHolder(v, callBack)
            }
            2 -> {
                val v: View = LayoutInflater.from(context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                holder = ImageMsgViewHolder(v, callBack)
            }
            3 -> {
                val v: View = LayoutInflater.from(context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                holder = ServiceNoticeMsgViewHolder(v, callBack)
            }
            else -> {}
        }
        return holder
    }
}
