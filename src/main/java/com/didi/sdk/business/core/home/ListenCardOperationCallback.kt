/*
 * Reports the outcome of a submitted listen-card operation as a toast picked by card type, and
 * refreshes home dispatch data after a success.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.Toaster
import com.didi.sdk.business.core.home.api.HomeDispatchApi
import com.didi.sdk.business.core.home.model.HomeListenAssistant.ListenCardType
import card.CardOperation

internal class ListenCardOperationCallback(
    private val cardType: Int
) : CardOperation.Callback {
    override fun onFailure(errno: Int, errmsg: String?) {
        // Card types not listed show no failure toast, and failure never triggers a refresh.
        when (cardType) {
            ListenCardType.AUTO_GRAB_STATUS.value, ListenCardType.LUCKY_BOX_STATUS.value -> {
                Toaster.instance().showError(R.string.hh_home_new_state_detect_auto_grab_error_tips)
            }

            ListenCardType.REALTIME_DEST_STATUS.value -> {
                Toaster.instance().showError(R.string.hh_home_listen_card_close_on_the_way_order_error)
            }
        }
    }

    override fun onSuccess() {
        when (cardType) {
            ListenCardType.AUTO_GRAB_STATUS.value, ListenCardType.LUCKY_BOX_STATUS.value -> {
                Toaster.instance().showSuccess(R.string.hh_home_opened_already)
            }

            ListenCardType.REALTIME_DEST_STATUS.value -> {
                Toaster.instance().showSuccess(R.string.hh_home_kf_home_v2_listen_card_close_on_the_way_order)
            }
        }
        // Runs on every success, whatever the card type, including types that got no toast.
        HomeDispatchApi.instance().refresh()
    }
}
