/*
 * Puts the OneKeyShare SDK behind static entry points: a direct share to one platform, a panel
 * launch handed to ShareLauncher, and a share tagged with the current page. The UI handler in
 * ShareConfig is global state shared by these methods. Init sets ShareDefaultView, and
 * shareWithPage swaps in ShareCustomView only around its own share call.
 */
package share.kit

import androidx.fragment.app.FragmentActivity
import com.didi.onekeyshare.OneKeyShare
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.foundation.share.view.ShareCustomView
import com.didi.sdk.foundation.share.view.ShareDefaultView
import callback.ShareCallbacks.ShareCallback
import org.json.JSONObject
import launcher.ShareLauncher
import java.util.ArrayList
import java.util.HashMap

/**
 * Unified helper/facade for sharing through the OneKeyShare SDK.
 */
object ShareHelper {

    /**
     * Runs once, on first access to ShareHelper, so the default handler is registered before any
     * method here shares.
     */
    init {
        // Register default UI handler
        ShareConfig.instance().setUiHandler(ShareDefaultView())
    }

    /**
     * Share directly to a specific platform.
     */
    @JvmStatic
    fun shareToPlatform(
        activity: FragmentActivity?,
        title: String?,
        content: String?,
        url: String?,
        imageUrl: String?,
        extra: JSONObject?,
        platform: SharePlatform,
        callback: ShareCallback?
    ) {
        // Wrapped in a one-element list because ShareInfo.platforms takes a list.
        val platforms = ArrayList<SharePlatform>()
        platforms.add(platform)

        val shareInfo = ShareInfo()
        shareInfo.title = title
        shareInfo.content = content
        shareInfo.url = url
        shareInfo.imageUrl = imageUrl
        shareInfo.platforms = platforms

        // Extra parameters turn the share into a mini program share
        if (extra != null) {
            // All three keys are written whether or not extra holds them, since optString returns
            // a default for a missing key.
            val extraMap = HashMap<String, String>()
            shareInfo.extra = extraMap
            extraMap["appId"] = extra.optString("appId")
            extraMap["path"] = extra.optString("path")
            extraMap["miniprogramType"] = extra.optString("miniprogramType")
            shareInfo.type = "miniApp"
        }
        // Only the caller's callback is forwarded; the other two arguments are null.
        OneKeyShare.share(activity, shareInfo, null, callback, null)
    }

    /**
     * Launch the one-key share panel with an optional callback.
     */
    @JvmStatic
    @JvmOverloads
    fun shareOneKeyWithCallback(
        activity: FragmentActivity,
        info: OneKeyShareInfo,
        callback: ShareCallback? = null
    ) {
        ShareLauncher.launch(activity, info, callback)
    }

    /**
     * Share with the custom UI handler, tagging the current page, then restore the default handler.
     */
    @JvmStatic
    fun shareWithPage(activity: FragmentActivity?, shareInfo: ShareInfo) {
        val page = EventReporter.instance().pageName(activity)
        val extra = HashMap<String, String>()
        // The !! throws NullPointerException when pageName returns null, before the handler is
        // changed.
        extra["page"] = page!!
        shareInfo.extra = extra
        val instance = ShareConfig.instance()
        instance.setUiHandler(ShareCustomView())
        OneKeyShare.share(activity, shareInfo, null, null, null)
        // The default handler is restored right after share returns; if share throws,
        // ShareCustomView stays registered.
        ShareConfig.instance().setUiHandler(ShareDefaultView())
    }
}
