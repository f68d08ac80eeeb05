/*
 * Finds the three views once at construction and exposes each one under two names. titleView,
 * contentView and actionButton are getters that return the same title, subtitle and button
 * objects.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/**
 * The views of layout hh_state_detection_item_state: a row's title and subtitle (or content)
 * and its button.
 */
class ItemStateBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val button: TextView = root.findViewById(R.id.button)
    val titleView get() = title
    val contentView get() = subtitle
    val actionButton get() = button

    companion object {
        /**
         * With attach true, LayoutInflater.inflate returns parent itself as the root, so the ids
         * are then looked up under parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemStateBinding(inflater.inflate(R.layout.hh_state_detection_item_state, parent, attach))
    }
}
