/*
 * Bridges Glide's CustomTarget lifecycle to an optional RequestTargetListener, requesting a fixed
 * width and height. Each callback runs the superclass behaviour first where there is one, then
 * forwards to the listener. With a null listener, only the superclass behaviour remains.
 */
package glide.adapter

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.RequestTargetListener

class CustomTargetAdapter<T>(
    private val targetWrapper: RequestTargetListener<T>?,
    width: Int,
    height: Int
) : CustomTarget<T>(width, height) {
    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    /**
     * onLoadCleared is abstract in CustomTarget, so only the listener is told here.
     */
    override fun onLoadCleared(drawable: android.graphics.drawable.Drawable?) {
        targetWrapper?.onLoadCleared(drawable)
    }

    override fun onLoadFailed(drawable: android.graphics.drawable.Drawable?) {
        super.onLoadFailed(drawable)
        targetWrapper?.onLoadFailed(drawable)
    }

    override fun onLoadStarted(drawable: android.graphics.drawable.Drawable?) {
        super.onLoadStarted(drawable)
        targetWrapper?.onLoadStarted(drawable)
    }

    /**
     * The transition is dropped, and the listener receives only the resource.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        targetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }
}
