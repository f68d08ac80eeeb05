/*
 * Base row for message lists. bind stores the message and fills the title and text views when the
 * layout has them, and a tap opens the stored message through JumpHelper.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import jump.JumpHelper

/**
 * A message-box row: shows its message's title and text, and opens the message on a tap.
 */
abstract class MsgViewHolder(itemView: View, protected val callBack: MsgViewHolderFactory.CallBack) :
    RecyclerView.ViewHolder(itemView) {

    protected var msg: HomeMsg? = null

    init {
        // A tap before the first bind does nothing, because msg is still null.
        itemView.setOnClickListener { v -> msg?.let { JumpHelper.jump(v.context, it, 3) } }
    }

    open fun bind(msg: HomeMsg) {
        this.msg = msg
        // The ?. skips a layout that lacks this view, so rows without these ids still bind.
        itemView.findViewById<TextView>(com.peltelin.driver.R.id.msg_title)?.text = msg.mTitle
        itemView.findViewById<TextView>(com.peltelin.driver.R.id.msg_text)?.text = msg.mText
    }
}
