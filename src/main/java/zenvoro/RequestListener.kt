package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * 请求监听器
 * @param <R> 请求监听资源类型
 */
interface RequestListener<R> {

    /**
     * 图片资源加载失败时回调
     */
    fun onLoadFailed(
            e: GlideWrapperException?,
            model: Any?,
            isFirstResource: Boolean
    ): Boolean

    /**
     * 图片资源加载完毕时回调
     *
     * @param resource 请求回来的数据
     * @param model 用于加载数据的模型
     * @param isFirstResource 是否为当前下载成功的第一个图片
     */
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
