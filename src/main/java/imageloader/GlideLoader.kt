/*
 * Picks a Glide RequestManager for a Context, View or Fragment, returning null when the owning
 * screen is destroyed, detached or leaving, and turns a source of any type into a Drawable
 * request. requestManagerForContext first runs unwrapActivity, which reduces the Context to a live
 * Activity when there is one, then picks the matching Glide.with overload. Callers must handle a
 * null manager before passing it to loadResource.
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityUtils
import java.io.File

class GlideLoader {
    companion object RequestManagerProvider {
        /**
         * 从Context尝试获取可用的Activity对象；Activity不可用时返回null，
         * 与Activity无关的Context原样返回
         *
         * @param context Context
         * @return Context
         */
        private fun unwrapActivity(context: Context): Context? {
            // A destroyed Activity falls through to the final null.
            if (context is Activity) {
                if (!ActivityUtils.isDestroyed(context)) {
                    return context
                }
            } else {
                if (context !is ContextWrapper) {
                    return context
                }
                // Only one level of wrapping is undone; a wrapper around another wrapper is
                // returned as is.
                if (context.baseContext !is Activity) {
                    return context
                }
                val baseContext = context.baseContext
                if (!ActivityUtils.isDestroyed(baseContext as? Activity)) {
                    // The unwrapped Activity is returned, not the wrapper, so the manager is tied
                    // to that Activity's lifecycle.
                    return context.baseContext
                }
            }
            return null
        }

        /**
         * 通过context获取RequestManager
         *
         * @param context Context
         * @return RequestManager
         */
        fun requestManagerForContext(context: Context): RequestManager? {
            val activity = unwrapActivity(context)
            // FragmentActivity is checked before Activity because it is a subclass; in the other
            // order its branch could never match.
            return when (activity) {
                is FragmentActivity -> Glide.with((activity as FragmentActivity?)!!)
                is Activity -> Glide.with((activity as Activity?)!!)
                // Null here means a destroyed Activity, so no manager is handed out.
                null -> null
                else -> Glide.with(activity)
            }
        }

        /**
         * 通过View获取RequestManager
         *
         * @param view View
         * @return RequestManager
         */
        fun requestManagerForView(view: View): RequestManager? {
            // A view that is not attached to a window gets null instead of a manager.
            return if (view.isAttachedToWindow) {
                Glide.with(view)
            } else null
        }

        /**
         * 通过Fragment获取RequestManager
         *
         * @param fragment Fragment
         * @return RequestManager
         */
        fun requestManagerForFragment(fragment: Fragment): RequestManager? {
            // A fragment being removed or not yet added gets null.
            return if (fragment.isRemoving || !fragment.isAdded) {
                null
            } else Glide.with(fragment)
        }

        /**
         * 识别资源定位标识符获取加载对象
         *
         * @param requestManager RequestManager
         * @param source         Object
         * @return RequestBuilder
         */
        fun loadResource(
            requestManager: RequestManager,
            source: Any
        ): RequestBuilder<Drawable> {
            // Each branch calls Glide's typed load overload; an Int goes to the resource-id
            // overload, and any other type goes to load(Object).
            return when (source) {
                is String -> requestManager.load((source as String?)!!)
                is Int -> requestManager.load((source as Int?)!!)
                is File -> requestManager.load((source as File?)!!)
                is Uri -> requestManager.load((source as Uri?)!!)
                is ByteArray -> requestManager.load((source as ByteArray?)!!)
                is Bitmap -> requestManager.load((source as Bitmap?)!!)
                is Drawable -> requestManager.load((source as Drawable?)!!)
                else -> requestManager.load(source)
            }
        }
    }
}
