/*
 * GlideImageLoader hands these callbacks to SimpleTargetAdapter as the target of one load, and T
 * is the type of the loaded resource.
 */
package imageloader

import android.graphics.drawable.Drawable

/**
 * Hears one image request: its lifecycle and the resource it loads.
 */
interface RequestTargetListener<T> {
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(errorDrawable: Drawable?)
    fun onLoadCleared(placeholder: Drawable?)
    fun onResourceReady(resource: T)
}
