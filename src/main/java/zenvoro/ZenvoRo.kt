/*
 * Sends image requests to a single ImageLoader implementation chosen when the object is first
 * used. Each with overload starts a new GlideWith bound to a context, activity, fragment or view.
 * The internal preload, into, load and detach methods then pass the request or GlideWith straight
 * to the chosen provider. The provider is chosen in the init block, so the choice is made before
 * any forwarding call runs.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyritec.ImageLoader
import service.ServiceFactory
import imageloader.RequestTargetListener

/**
 * 封装和路由入口类
 */
object ZenvoRo {

    /**
     * Only loadProvider sets this. If ServiceFactory returns no implementation, it stays unset and
     * every forwarding call throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: ImageLoader

    /**
     * Runs once, on first access to ZenvoRo, so the provider is chosen before any request
     * forwards to it.
     */
    init {
        loadProvider()
    }

    @JvmStatic
    fun with(context: Context): GlideWith {
        return GlideWith().setContext(context)
    }

    @JvmStatic
    fun with(activity: Activity): GlideWith {
        return GlideWith().setActivity(activity)
    }

    @JvmStatic
    fun with(activity: FragmentActivity): GlideWith {
        return GlideWith().setFragmentActivity(activity)
    }

    @JvmStatic
    fun with(view: View): GlideWith {
        return GlideWith().setView(view)
    }

    @JvmStatic
    fun with(xFragment: Fragment): GlideWith {
        return GlideWith().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWith {
        return GlideWith().setFragment(fragment)
    }

    private fun loadProvider() {
        val imageLoaderList = ServiceFactory.load(ImageLoader::class.java)
        // 以最后一个实现为准
        for (provider in imageLoaderList) {
            // Each pass overwrites the field, so if the list yields A and then B, B is kept.
            this.sBaseProvider = provider
        }
    }

    internal fun <R> preload(builder: GlideRequest<R>) {
        sBaseProvider.preload(builder)
    }

    internal fun <R> into(builder: GlideRequest<R>, imageView: ImageView) {
        sBaseProvider.loadInto(builder, imageView)
    }

    internal fun load(builder: GlideWith) {
        sBaseProvider.attachTarget(builder)
    }

    internal fun <R> into(builder: GlideRequest<R>, targetWrapper: RequestTargetListener<R>) {
        sBaseProvider.loadIntoTarget(builder, targetWrapper)
    }

    internal fun detach(builder: GlideWith) {
        sBaseProvider.detachTarget(builder)
    }

}
