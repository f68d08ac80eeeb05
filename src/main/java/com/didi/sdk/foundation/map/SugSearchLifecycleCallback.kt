/*
 * Injects a distance checker into the suggestion search screen through reflection. Registered on
 * the application, it waits for the first SugSearchActivity to be created and then unregisters
 * itself. It replaces that activity's list item click listener with a wrapper. Each click first
 * fills the activity class's static checker field if it is empty, then hands the click to the
 * original listener unchanged.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.ActivityLifecycleCallbacksAdapter
import com.didi.sdk.foundation.map.SugSearchDistanceHelper.DistanceChecker
import com.didi.sdk.tools.utils.ReflectUtils
import distance.CheckDistanceModel

class SugSearchLifecycleCallback(
    private val application: Application,
    private val distanceChecker: DistanceChecker
) : ActivityLifecycleCallbacksAdapter() {

    // Sets the checker on SugSearchActivity only if none is set yet
    private fun installDistanceChecker(distanceChecker: DistanceChecker) {
        // The field is static, so a checker set here is shared by every SugSearchActivity
        // instance, and any checker already present is kept.
        val checker = ReflectUtils.getStaticField(SugSearchActivity::class.java, "mCheckDistanceModel") as CheckDistanceModel?
        checker ?: ReflectUtils.setStaticField(SugSearchActivity::class.java, "mCheckDistanceModel", distanceChecker)
    }

    // Wraps the activity's list click listener so the checker is installed before each click is handled
    private fun hookItemClickListener(
        activity: Activity,
        distanceChecker: DistanceChecker
    ) {
        // If this field is still null when the activity is created, nothing is wrapped and clicks
        // never install the checker.
        val mSearchListItemClickListener = ReflectUtils.getField(activity, "mSearchListItemClickListener") as AdapterView.OnItemClickListener?

        mSearchListItemClickListener?.let { listener ->
            ReflectUtils.setField(
                activity,
                "mSearchListItemClickListener",
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        installDistanceChecker(distanceChecker)
                        listener.onItemClick(parent, view, position, id)
                    }
                })
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SugSearchActivity) {
            // Unregistering here means only the first SugSearchActivity created after registration
            // gets its listener wrapped.
            application.unregisterActivityLifecycleCallbacks(this)
            hookItemClickListener(activity, distanceChecker)
        }
    }
}
