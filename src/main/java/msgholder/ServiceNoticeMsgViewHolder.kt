/*
 * Binds a notice card through the base class and then shows or hides its bottom button.
 */
package msgholder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R
import jump.JumpHelper

/**
 * A service notice: a message with a button that opens the button's URL.
 */
class ServiceNoticeMsgViewHolder(itemView: View, callBack: MsgViewHolderFactory.CallBack) : MsgViewHolder(itemView, callBack) {

    private val button: TextView = itemView.findViewById(R.id.msg_button)

    init {
        // Reads the held message at tap time, so a reused holder opens the message it bound last,
        // and a tap before any binding does nothing. Type 1 makes JumpHelper use the button's URL.
        button.setOnClickListener { v -> msg?.let { JumpHelper.jump(v.context, it, 1) } }
    }

    override fun bind(msg: HomeMsg) {
        super.bind(msg)
        button.text = msg.mBottom?.mText
        // The button is hidden when its URL is null or empty, even if it has text.
        button.visibility = if (msg.mBottom?.mUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
