/*
 * Opens a geo URI for a place so that a map app can take over, and a null activity does nothing.
 */
package ki

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.MapServiceProvider

/**
 * Starts a navigation to a place with the map app.
 */
class MapNavigator private constructor() {

    fun navigate(activity: FragmentActivity?, navInfo: MapServiceProvider.NavInfo) {
        activity ?: return
        val place = "${navInfo.lat},${navInfo.lng}"
        // For example, lat 1.5, lng 2.5 and title "A B" give geo:1.5,2.5?q=1.5,2.5(A%20B), while a
        // null title gives empty parentheses.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$place?q=$place(${Uri.encode(navInfo.title.orEmpty())})")))
    }

    companion object {
        private val INSTANCE = MapNavigator()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
