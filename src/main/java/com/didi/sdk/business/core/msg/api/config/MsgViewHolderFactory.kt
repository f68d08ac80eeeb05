package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

/**
 * Description:消息的ViewHolder工厂
 */
interface MsgViewHolderFactory {
    /**
     * 创建相应的ViewHolder
     *
     * @param parent      对应的viewGroup
     * @param viewType    viewType
     * @param callBack    消息数量回调
     * @return            MsgViewHolder的实例
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: CallBack): MsgViewHolder?
    interface CallBack {
        // Receives the count from holders built with this callback.
        fun onMsgCountChanged(msgCount: MsgCount)
    }
}
