/*
 * Turns dialog button clicks into broadcasts. Scheme type 4 wins regardless of button type and
 * sends the finish-page action. Otherwise button type 2 sends the resume-countdown action, and any
 * other pair sends nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

internal class ButtonClickHandler : DialogServiceProvider.ButtonClickListener {
    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {

        if (schemeType == 4) {

            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page"))

        } else if (buttonType == 2) {

            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
        }

    }
}
