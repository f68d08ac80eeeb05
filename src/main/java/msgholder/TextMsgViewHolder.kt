/*
 * Adds no behaviour to MsgViewHolder, so all binding and click handling come from the base class.
 */
package msgholder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory

class TextMsgViewHolder(itemView: View, callBack: MsgViewHolderFactory.CallBack) : MsgViewHolder(itemView, callBack)
