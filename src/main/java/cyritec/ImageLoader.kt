package cyritec

import android.widget.ImageView
import zenvoro.GlideRequest
import zenvoro.GlideWith
import imageloader.RequestTargetListener
import marker.ApiMarker

@ApiMarker
interface ImageLoader {

    /**
     * Pairs with detachTarget; both take the same GlideWith builder.
     */
    fun attachTarget(builder: GlideWith)

    fun detachTarget(builder: GlideWith)

    fun <R> clear(builder: GlideRequest<R>)

    /**
     * Loads the resource into the cache only, for a later request.
     */
    fun <R> preload(builder: GlideRequest<R>)

    /**
     * Puts the result straight into the view; use loadIntoTarget to get a callback instead.
     */
    fun <R> loadInto(requestBuilder: GlideRequest<R>, imageView: ImageView)

    /**
     * @param targetWrapper 图片加载完成后的回调
     */
    fun <R> loadIntoTarget(
        builder: GlideRequest<R>,
        targetWrapper: RequestTargetListener<R>
    )
}
