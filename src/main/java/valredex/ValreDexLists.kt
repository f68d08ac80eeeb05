package valredex

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class ValreDexLists {

    companion object Selector {

        private val GRAB_NORMAL_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK
        )

        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE
        )

        /**
         * Returns the shared list itself rather than a copy, so a caller that edits it changes the
         * chain for every later call with that dispatch type.
         */
        fun select(orderDispatchType: Int): ArrayList<GrabDialogRes> {
            return when (orderDispatchType) {
                // Dispatch type 1 uses the mutual-selection dialog chain; all others use the normal one.
                1 -> GRAB_NUTUAL_SELECTION_ORDER
                else -> GRAB_NORMAL_ORDER
            }
        }
    }
}
