/*
 * Combines the engine-wide settings from FusionEngine with the optional per-page settings objects,
 * each query having its own fixed rule for merging the two. resolveUrl, shouldInterceptView,
 * getOfflineInterceptor, isOfflineUrl and isBridgeEnabled use the page setting's answer when it is
 * non-null and fall back to the engine. getHeaders, getUserAgent and shouldIntercept combine both
 * sides, and bridge messages go to every handler in turn. The offline interceptor, MIME type set
 * and interceptor list are built lazily on first use and then reused. The flag setters only store
 * values for the matching getters.
 */
package app.fusion.settings

import android.content.Context
import fusion.logging.FusionLog
import app.resourcecache.Interceptor
import com.didi.onehybrid.BridgeInvokeHandler
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import org.json.JSONObject
import ra.HybridView

/**
 * Description:
 * 管理不同设置下的方法优先级，负责配置的合并和分发
 */
internal class FusionSettingSupervisor(private val resourceSetting: ResourceSetting?, private val fusionBusinessSetting: FusionBusinessSetting?,
                                       private val offlineBundleSetting: OfflineBundleSetting?, private val bridgeSetting: BridgeSetting?) {
    private val logTag = "FusionSettingSupervisor"
    /**
     * Empty means not yet built; isCacheMimeType fills it once, and it cannot come out empty
     * because defaultMimeType always starts with entries.
     */
    private var cacheMimeType: Set<String> = emptySet()
    private val hookUrlList = ArrayList<String>()
    /**
     * Dispatch follows this list's order, so the engine's handler always runs before
     * bridgeSetting.
     */
    private val bridgeInvokes = ArrayList<BridgeInvokeHandler>()
    internal val interceptors = ArrayList<Interceptor>()
    private var offlineInterceptor: Interceptor? = null
    private var offlineOpen = false //单次打开页面离线是否可用
    private var closeInterceptRemind = false //页面是否关闭网络连接弹框

    companion object {
        /**
         * This set lives in the companion object and isCacheMimeType adds to it, so types added
         * for one instance stay for every later instance.
         */
        private val defaultMimeType = mutableSetOf("application/javascript", "application/ecmascript",
                "application/x-ecmascript", "application/x-javascript",
                "text/ecmascript", "text/javascript", "text/javascript1.0",
                "text/javascript1.1", "text/javascript1.2", "text/javascript1.3",
                "text/javascript1.4", "text/javascript1.5", "text/jscript",
                "text/livescript", "text/x-ecmascript", "text/x-javascript",
                "image/gif", "image/jpeg", "image/png", "image/bmp",
                "image/webp", "image/tiff", "image/vnd.microsoft.icon", "image/x-icon",
                "text/css", "application/octet-stream")
    }

    init {
        bridgeInvokes.add(FusionEngine.getInstance().bridgeInvokeHandler())
        bridgeSetting?.run {
            bridgeInvokes.add(this)
        }

        // The value is a comma-separated list, and isHookUrl matches each non-empty entry as a
        // substring of the URL.
        val hookPkg = fc.ConfigManager.instance.getString("fusion_url_protocol_hook", "whitelist_android", "")
        // Empty entries are dropped because contains("") is true for every URL; for example
        // "a.com,,b.com" yields ["a.com", "b.com"].
        if (hookPkg.isNotEmpty()) {
            hookUrlList.addAll(hookPkg.split(",").filter { it.isNotEmpty() })
        }
    }

    fun resolveUrl(url: String): String {
        // The business setting receives the URL already resolved by the engine, and its non-null
        // result replaces it.
        var resolvedUrl = FusionEngine.getInstance().settings().resolveUrl(url)
        fusionBusinessSetting?.resolveUrl(resolvedUrl)?.run {
            resolvedUrl = this
        }
        return resolvedUrl
    }

    fun shouldInterceptView(view: HybridView?, url: String?): Boolean {
        // The engine is always asked, but its answer is used only when resourceSetting yields
        // null.
        val engineIntercepts: Boolean = FusionEngine.getInstance().resourceManager().shouldInterceptView(view, url)
        return resourceSetting?.shouldInterceptView(view, url) ?: engineIntercepts
    }

    fun getOfflineInterceptor(): Interceptor? {
        // A null result is not cached, so the lookup is retried on the next call.
        if (offlineInterceptor == null) {
            offlineInterceptor = offlineBundleSetting?.interceptor() ?: FusionEngine.getInstance().offlineManager().interceptor()
        }
        FusionLog.logTagged(logTag, "OfflineInterceptor is $offlineInterceptor")
        return offlineInterceptor
    }

    fun getHeaders(): MutableMap<String, String> {
        val headersCopy = FusionEngine.getInstance().settings().headers()
        // putAll lets business headers override engine headers that have the same key.
        fusionBusinessSetting?.headers()?.run {
            headersCopy.putAll(this)
        }

        return headersCopy
    }

    fun getVersionCode(): Int {
        return FusionEngine.getInstance().offlineManager().versionCode()
    }

    fun dispatchInvoke(invokeMessage: InvokeMessage) {
        // Every handler receives every message, and there is no early exit.
        for (invoke in bridgeInvokes) {
            invoke.handleInvoke(invokeMessage)
        }
    }

    fun isOfflineUrl(url: String): Boolean {
        return offlineBundleSetting?.isOfflineUrl(url) ?: FusionEngine.getInstance().offlineManager().isOfflineUrl(url)
    }

    fun setOfflineOpen(open: Boolean) {
        this.offlineOpen = open
    }

    fun getOfflineVersion(): String {
        return FusionEngine.getInstance().offlineManager().offlineVersion()
    }

    fun shouldIntercept(context: Context, url: String): Boolean {
        val engineIntercepts: Boolean = FusionEngine.getInstance().settings().shouldIntercept(context, url)
        // Either side alone can trigger interception; with no business setting, only the engine
        // decides.
        val businessIntercepts: Boolean = fusionBusinessSetting?.shouldIntercept(context, url) ?: false
        return engineIntercepts || businessIntercepts
    }

    fun isHookUrl(url: String?): Boolean {
        return url != null && hookUrlList.any { url.contains(it) }
    }

    fun dispatchInvokeCallback(invokeMessage: InvokeMessage) {
        for (invoke in bridgeInvokes) {
            invoke.handleInvokeCallback(invokeMessage)
        }
    }

    fun setCloseInterceptRemind(closeInterceptRemind: Boolean) {
        this.closeInterceptRemind = closeInterceptRemind
    }

    fun getFusionVersion(): String {
        return FusionEngine.getInstance().offlineManager().fusionVersion()
    }

    fun getUserAgent(): String {
        var userAgent = FusionEngine.getInstance().settings().userAgent()
        fusionBusinessSetting?.userAgent()?.run {
            // For example, an engine agent "E" and a business agent "B" give "E B".
            userAgent += " $this"
        }
        return userAgent
    }

    fun isCacheMimeType(mimeType: String): Boolean {
        //添加onehybrid和setting中得数据，去重
        if (cacheMimeType.isEmpty()) {
            val copy = mutableSetOf<String>()
            copy.addAll(FusionEngine.getInstance().resourceManager().mimeTypes())
            resourceSetting?.mimeTypes()?.run {
                copy.addAll(this)
            }

            defaultMimeType.addAll(FusionEngine.getInstance().resourceManager().defaultMimeTypes())
            resourceSetting?.defaultMimeTypes()?.run {
                defaultMimeType.addAll(this)
            }

            // The union removes duplicates between the configured and default types.
            cacheMimeType = (defaultMimeType union copy)
        }
        return cacheMimeType.contains(mimeType)
    }

    fun getOfflineInterceptors(): MutableList<Interceptor> {
        // The list is only built while it is empty, so if neither source supplies an interceptor
        // the build runs again on each call. The contains checks keep an interceptor equal to one
        // already present from being added twice.
        if (interceptors.isEmpty()) {
            FusionEngine.getInstance().resourceManager().defaultInterceptor()?.run {
                if (!interceptors.contains(this)) {
                    interceptors.add(this)
                }
            }

            resourceSetting?.defaultInterceptor()?.run {
                if (!interceptors.contains(this)) {
                    interceptors.add(this)
                }
            }
        }
        return interceptors
    }

    fun isBridgeEnabled(): Boolean {
        return resourceSetting?.isEnabled() ?: FusionEngine.getInstance().resourceManager().isEnabled()
    }

    fun getCloseInterceptRemind(): Boolean {
        return closeInterceptRemind
    }

    /**
     * The returned set is fixed after the first build, so later changes to resourceSetting's types
     * are not seen.
     */
    fun getCacheMimeType(): Set<String> {
        // 触发缓存类型的初始化
        isCacheMimeType("mimeType: String")
        return cacheMimeType
    }

    fun getOfflineOpen(): Boolean {
        return offlineOpen
    }

    fun getAppVersion(): String {
        return FusionEngine.getInstance().offlineManager().appVersion()
    }

    fun reportPerformance(url: String, performance: JSONObject) {
        // When there is no business setting, the report is dropped.
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

}
