/*
 * Pairs each car choice or seat count with a mutable selected flag for the dialog's rows.
 */
package selection

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * The rows of the trip-confirm dialog.
 */
class SelectionModel {
    class CarSelection(val carItem: ConfirmInfo.CarItem, var selected: Boolean)

    class SeatSelection(val seatCount: Int, var selected: Boolean)
}
