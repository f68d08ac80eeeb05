/*
 * Wraps hh_state_detection_item_hot_map_label, whose root view is itself the label TextView.
 */
package gl

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/**
 * The view of layout hh_state_detection_item_hot_map_label.
 */
class ItemHotMapLabelBinding private constructor(val root: TextView) {
    companion object {
        /**
         * attach must be false whenever a parent is given: with attach true, inflate returns the
         * parent ViewGroup, and the cast to TextView throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemHotMapLabelBinding(inflater.inflate(R.layout.hh_state_detection_item_hot_map_label, parent, attach) as TextView)
    }
}
