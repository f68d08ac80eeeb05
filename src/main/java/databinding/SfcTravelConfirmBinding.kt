/*
 * Inflates hh_sfc_travel_confirm without a parent and finds its views once. The title and bottom
 * parts are grouped into nested holders that search the same root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R

/**
 * The views of layout hh_sfc_travel_confirm.
 */
class SfcTravelConfirmBinding private constructor(val root: View) {

    /**
     * TitleLayout and BottomLayout both search the whole root, so their ids must be unique across
     * the layout.
     */
    class TitleLayout(root: View) {
        val divider: View = root.findViewById(R.id.divider)
        val titleText: TextView = root.findViewById(R.id.title_text)
    }

    class BottomLayout(root: View) {
        val confirmButton: Button = root.findViewById(R.id.confirm_button)
    }

    val titleLayout = TitleLayout(root)
    val bottomLayout = BottomLayout(root)
    val carRecycler: RecyclerView = root.findViewById(R.id.car_recycler)
    val seatRecycler: RecyclerView = root.findViewById(R.id.seat_recycler)
    val seatTitle: TextView = root.findViewById(R.id.seat_title)

    companion object {
        // With a null parent, LayoutInflater ignores the layout root's own layout_ attributes
        // until the view is added to a container.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SfcTravelConfirmBinding(inflater.inflate(R.layout.hh_sfc_travel_confirm, null))
    }
}
