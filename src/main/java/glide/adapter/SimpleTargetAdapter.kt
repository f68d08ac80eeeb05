/*
 * Bridges Glide's SimpleTarget lifecycle to an optional RequestTargetListener, using
 * SimpleTarget's default requested size. Every callback except onResourceReady calls the
 * superclass first, then the listener. With a null listener, forwarding becomes a no-op.
 */
package glide.adapter

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.RequestTargetListener

class SimpleTargetAdapter<Z>(private val targetWrapper: RequestTargetListener<Z>?) :
    SimpleTarget<Z>() {
    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    /**
     * Unlike the CustomTarget adapter, this one calls the superclass here before the listener.
     */
    override fun onLoadCleared(drawable: android.graphics.drawable.Drawable?) {
        super.onLoadCleared(drawable)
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
     * The transition is ignored, so the listener gets only the loaded resource.
     */
    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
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
