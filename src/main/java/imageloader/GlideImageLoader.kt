/*
 * Carries out ImageLoader calls with Glide. Each call first finds a RequestManager from the
 * lifecycle owner the builder holds. It then pauses, resumes or clears that manager's requests, or
 * it builds a typed request from the builder's kind and URL. That request is preloaded, loaded
 * into an ImageView, or loaded into a listener through SimpleTargetAdapter. When no owner is
 * found, every call does nothing.
 */
package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import cyritec.ImageLoader
import glide.adapter.SimpleTargetAdapter
import zenvoro.GlideRequest
import zenvoro.GlideWith

/**
 * The image loader over Glide, registered for ServiceFactory. Requests bound to a destroyed page,
 * a detached view or a removed fragment are not started.
 */
class GlideImageLoader : ImageLoader {

    override fun attachTarget(builder: GlideWith) {
        manager(builder)?.resumeRequests()
    }

    override fun detachTarget(builder: GlideWith) {
        manager(builder)?.pauseRequests()
    }

    override fun <R> clear(builder: GlideRequest<R>) {
        // Clearing needs the view the request was loaded into, so a builder with no view clears
        // nothing.
        builder.view?.let { view -> manager(builder)?.clear(view) }
    }

    override fun <R> preload(builder: GlideRequest<R>) {
        request(builder)?.preload()
    }

    override fun <R> loadInto(requestBuilder: GlideRequest<R>, imageView: ImageView) {
        request(requestBuilder)?.into(imageView)
    }

    override fun <R> loadIntoTarget(builder: GlideRequest<R>, targetWrapper: RequestTargetListener<R>) {
        request(builder)?.into(SimpleTargetAdapter(targetWrapper))
    }

    private fun manager(with: GlideWith) = manager(with.getSupportFragment(),
        with.getFragmentActivity() ?: with.getActivity() ?: with.getContext(), with.getFragment(), with.getView())

    private fun <R> manager(request: GlideRequest<R>) = manager(request.supportFragment,
        request.fragmentActivity ?: request.activity ?: request.context, request.fragment, request.view)

    /**
     * Picks the owner in a fixed order: support fragment, then a context (fragment activity, then
     * activity, then plain context), then a platform fragment's activity, then the view. For
     * example, a builder holding both a support fragment and an activity binds to the fragment.
     */
    @Suppress("DEPRECATION")
    private fun manager(supportFragment: androidx.fragment.app.Fragment?, context: android.content.Context?,
                        fragment: android.app.Fragment?, view: android.view.View?): RequestManager? = when {
        supportFragment != null -> GlideLoader.requestManagerForFragment(supportFragment)
        context != null -> GlideLoader.requestManagerForContext(context)
        // A platform fragment that has no activity yields null, so the call does nothing.
        fragment != null -> fragment.activity?.let { GlideLoader.requestManagerForContext(it) }
        view != null -> GlideLoader.requestManagerForView(view)
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(request: GlideRequest<R>): RequestBuilder<R>? {
        val manager = manager(request) ?: return null
        val typed: RequestBuilder<*> = when (request.kind) {
            GlideRequest.Kind.BITMAP -> manager.asBitmap()
            GlideRequest.Kind.FILE -> manager.asFile()
            // Drawable decoding plays a GIF and shows a still image, so load(url) shows both.
            GlideRequest.Kind.GIF, GlideRequest.Kind.DRAWABLE -> manager.asDrawable()
        }
        // The cast is unchecked, so the caller keeps R matching the kind, for example Bitmap for
        // BITMAP and File for FILE.
        return (typed as RequestBuilder<R>).load(request.url)
    }
}
