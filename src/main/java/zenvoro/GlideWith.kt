/*
 * Collects optional Android owners (context, activity, framework or AndroidX fragment,
 * FragmentActivity, view) through chained setters, then builds typed GlideRequest objects from
 * them. Each factory method passes all six current references to a new GlideRequest and calls one
 * mode method on it. The lifecycle pair hands this holder to ZenvoRo.load and ZenvoRo.detach, and
 * clear nulls every reference.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

class GlideWith {
    /**
     * None of these is required; any owner left unset reaches GlideRequest as null.
     */
    private var context: Context? = null
    private var fragment: Fragment? = null
    private var activity: Activity? = null
    private var supportFragment: androidx.fragment.app.Fragment? = null
    private var fragmentActivity: FragmentActivity? = null
    private var view: View? = null
    fun asBitmap():GlideRequest<Bitmap> {
        val glideRequest =
            GlideRequest<Bitmap>(context, activity, fragmentActivity, supportFragment, fragment,view)
        glideRequest.applyBitmap()
        return glideRequest
    }

    /**
     * Same as asGif except that the url is set before applyGif runs; a null url is passed through
     * unchanged.
     */
    fun load(url:String?):GlideRequest<Drawable> {
       val glideRequest =
            GlideRequest<Drawable>(context, activity, fragmentActivity, supportFragment, fragment,view)
        glideRequest.setUrl(url)
        glideRequest.applyGif()
        return glideRequest
    }

    fun getSupportFragment(): androidx.fragment.app.Fragment? {
        return supportFragment
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun asGif():GlideRequest<Drawable> {
        val glideRequest =
            GlideRequest<Drawable>(context, activity, fragmentActivity, supportFragment, fragment,view)
        glideRequest.applyGif()
        return glideRequest
    }

    /**
     * Only requests built afterwards are affected: they receive six nulls. Requests made before
     * this call were handed their references at construction.
     */
    fun clear() {
        context = null
        activity = null
        fragmentActivity = null
        supportFragment = null
        fragment = null
        view = null
    }

    /**
     * Each setter returns this so calls chain, e.g.
     * GlideWith().setContext(ctx).setView(v).load(url).
     */
    fun setSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideWith {
        supportFragment = xFragment
        return this
    }

    fun setContext(context: Context): GlideWith {
        this.context = context
        return this
    }

    fun setFragment(fragment: Fragment): GlideWith {
        this.fragment = fragment
        return this
    }

    fun asDrawable():GlideRequest<Drawable> {
        val glideRequest =
            GlideRequest<Drawable>(context, activity, fragmentActivity, supportFragment, fragment,view)
        glideRequest.applyDrawable()
        return glideRequest
    }

    /**
     * Built like the other factories, but typed to File and switched by applyFile.
     */
    fun asFile():GlideRequest<File> {
        val glideRequest =
            GlideRequest<File>(context, activity, fragmentActivity, supportFragment, fragment,view)
        glideRequest.applyFile()
        return glideRequest
    }

    fun getFragment(): Fragment? {
        return fragment
    }

    fun getContext(): Context? {
        return context
    }

    /**
     * Hands this holder to ZenvoRo.load. Pair it with unregisterLifecycle.
     */
    fun registerLifecycle() {
        ZenvoRo.load(this)
    }

    fun setView(view: View): GlideWith {
        this.view = view
        return this
    }
    fun getView(): View? {
        return view
    }

    fun getFragmentActivity(): FragmentActivity? {
        return fragmentActivity
    }

    fun setActivity(activity: Activity): GlideWith {
        this.activity = activity
        return this
    }

    /**
     * Does not call clear, so the owner references stay held here until clear runs.
     */
    fun unregisterLifecycle() {
        ZenvoRo.detach(this)
    }

    fun setFragmentActivity(activity: FragmentActivity): GlideWith {
        fragmentActivity = activity
        return this
    }
}
