/*
 * Receives the outcome of a distance lookup for a chosen POI, closes the waiting dialog, and
 * reports a true or false result to the listener. On success, the checker's map service judges the
 * measured distance against the checker's target location. On failure, it logs both endpoints and
 * reports false.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.map.sug.business.data.POI
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.foundation.map.SugSearchDistanceHelper.DistanceChecker
import callback.DistanceCallback
import distance.DistanceResultListener

class DistanceCheckCallback(
    private val dialog: DialogServiceProvider.DialogController?,
    private val listener: DistanceResultListener?,
    private val checker: DistanceChecker,
    private val context: Context,
    private val poi: POI
) : DistanceCallback {
    override fun onDistanceResult(distance: Int) {

        // dismiss the dialog, or through the dialog manager when there is none
        dialog?.dismiss() ?: DialogManager.getInstance().dismissDialog()

        // A missing map service yields false rather than skipping the report, while a missing
        // listener means no result is delivered at all.
        listener?.onResult(
            checker.mapService?.checkDistance(context, distance, checker.toLocation) ?: false
        )
    }

    override fun onDistanceCheckFailed() {
        LogProvider.getInstance().error("Failed to check distance between ${checker.fromLocation} and $poi")

        // dismiss the dialog, or through the dialog manager when there is none
        dialog?.dismiss() ?: DialogManager.getInstance().dismissDialog()

        listener?.onResult(false)
    }
}
