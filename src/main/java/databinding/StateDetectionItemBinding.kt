/*
 * Inflates hh_state_detection_item and looks up its title, time and detail text views once, so
 * callers reach them without searching again.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/**
 * The views of layout hh_state_detection_item.
 */
class StateDetectionItemBinding private constructor(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvTime: TextView = root.findViewById(R.id.tv_time)
    val tvDetail: TextView = root.findViewById(R.id.tv_detail)

    companion object {
        // The constructor is private, so this is the only way to get an instance.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            StateDetectionItemBinding(inflater.inflate(R.layout.hh_state_detection_item, parent, attach))
    }
}
