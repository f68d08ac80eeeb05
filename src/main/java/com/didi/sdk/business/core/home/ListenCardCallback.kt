/*
 * Handles the network reply to a listen-card request: errno 0 submits a card operation whose
 * callback reports the outcome, while an error shows a toast picked by card type.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.Toaster
import com.didi.sdk.business.core.home.model.HomeListenAssistant.ListenCardType
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import card.CardRequestApi

internal class ListenCardCallback(
    private val cardType: Int
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // A null response or any nonzero errno stops here with no toast, so only the error path
        // gives feedback.
        response?.takeIf { it.errno == 0 }?.also {
            CardRequestApi.instance().submit(ListenCardOperationCallback(cardType), true)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        when (cardType) {
            // Auto-grab and lucky-box share one error message; any card type not listed falls
            // through and shows nothing.
            ListenCardType.AUTO_GRAB_STATUS.value, ListenCardType.LUCKY_BOX_STATUS.value -> {
                Toaster.instance().showError(R.string.hh_home_new_state_detect_auto_grab_error_tips)
            }

            ListenCardType.REALTIME_DEST_STATUS.value -> {
                Toaster.instance().showError(R.string.hh_home_listen_card_close_on_the_way_order_error)
            }
        }
    }
}
