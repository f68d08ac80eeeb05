/*
 * Picks a URL from a message card and opens it with SchemeRouter.
 */
package jump

import android.content.Context
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * Opens a message card's target: its button's URL for a button tap (type 1), else its own URL.
 */
object JumpHelper {
    @JvmStatic
    fun jump(context: Context, msg: HomeMsg, type: Int) {
        // Type 1 uses only the button's URL, even if that URL is null. Any other type tries the
        // card's own URL first and then the button's.
        val url = if (type == 1) msg.mBottom?.mUrl else msg.mUrl ?: msg.mBottom?.mUrl
        SchemeRouter.instance().open(context, url)
    }
}
