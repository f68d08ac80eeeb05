/*
 * Turns dispatch message payloads into dialog data and shows them as dialogs or popups.
 * parseDialogInfo reads exception JSON from a Completion's data and converts it to a DialogInfo,
 * which showDialog can then fill with a default button and pass to DialogServiceHolder.
 * showPopInfo works on its own, handing a PopInfo that has content to PopupManager through a
 * PopInfoHandler. The object holds no state.
 */
package dispatch.popup

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogServiceHolder
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.ExceptionInfo
import com.didi.sdk.business.view.PopupManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import handler.PopInfoHandler
import message.Completion
import util.CollectionUtils

object DispatchDialogUtils {

    /**
     * 解析出DmcMsg中的DialogInfo
     */
    fun parseDialogInfo(dmcMsg: Completion<DispatchDmcData.Data>): DialogInfo? {
        // Stays null when the payload has no exception JSON or the JSON is malformed, so callers
        // must handle a missing dialog.
        var hookInfo: DialogInfo? = null
        try {
            // A null data object makes the safe call yield null, which isEmpty treats as empty, so
            // nothing is parsed.
            if (!TextUtils.isEmpty(dmcMsg.data?.exceptionInfoJson())) {
                hookInfo = Gson()
                    .fromJson(dmcMsg.data?.exceptionInfoJson(), ExceptionInfo::class.java).toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; the log carries a fixed message without the
            // exception, and null is returned.
            LogProvider.getInstance().log(
                "DispatchDialogUtils",
                "解析DMC HookInfo失败"
            )
        }
        return hookInfo
    }

    /**
     * 展示Dialog
     */
    fun showDialog(context: Context, hookInfo: DialogInfo?) {
        // A dialog without a title is never shown.
        if (hookInfo == null || TextUtils.isEmpty(hookInfo?.title)) {
            return
        }
        // With no buttons, one default highlighted button of type 2 is added. This changes the
        // passed-in hookInfo itself.
        if (CollectionUtils.isEmpty(hookInfo!!.button)) {
            // For example, a DialogInfo with title "X" and an empty or null button list leaves
            // here with exactly one button using the hh_dispatch_know string.
            val dialogButtonInfos: MutableList<DialogButtonInfo> = mutableListOf()
            val info = DialogButtonInfo()
            info.text = context.getString(R.string.hh_dispatch_know)
            info.is_highlight = true
            info.type = 2
            dialogButtonInfos.add(info)
            hookInfo.button = dialogButtonInfos
        }
        DialogServiceHolder.get().showDialog(context, hookInfo)
    }

    /**
     * 展示Popup
     */
    fun showPopInfo(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        // A null popInfo or empty content skips the popup silently, with no log.
        if (popInfo != null && !TextUtils.isEmpty(popInfo.content())) {
            PopupManager.getInstance()
                .show(supportFragmentManager, PopInfoHandler(context, popInfo), 0)
        }
    }
}
