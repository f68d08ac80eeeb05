/*
 * A mutable request built by chained calls: load stores the URL, the apply methods pick the
 * resource kind, and into or preload hands the finished request to ZenvoRo. Any of the six binding
 * targets may be null in the constructor.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import imageloader.RequestTargetListener

/**
 * One image request: what it is bound to, the kind of resource it loads and from where. It is
 * carried out by the loader ZenvoRo picked.
 */
class GlideRequest<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: androidx.fragment.app.Fragment?,
    val fragment: Fragment?,
    val view: View?
) {
    enum class Kind { BITMAP, GIF, DRAWABLE, FILE }

    /**
     * DRAWABLE is used when no apply method is called; if several are called, the last one wins.
     */
    var kind = Kind.DRAWABLE
        private set

    var url: String? = null
        private set

    fun applyBitmap() {
        kind = Kind.BITMAP
    }

    fun applyGif() {
        kind = Kind.GIF
    }

    fun applyDrawable() {
        kind = Kind.DRAWABLE
    }

    fun applyFile() {
        kind = Kind.FILE
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Returns this request so that calls can chain, as in load(url).into(view).
     */
    fun load(url: String?) = apply { setUrl(url) }

    fun into(imageView: ImageView) = ZenvoRo.into(this, imageView)

    fun into(target: RequestTargetListener<R>) = ZenvoRo.into(this, target)

    fun preload() = ZenvoRo.preload(this)
}
