/*
 * Declares optional hooks for a business: loading resources, resolving URLs, request headers, the
 * user agent, and offline bundles. Every method has a default, so an implementer overrides only
 * what it needs, and a null result keeps the engine's own value.
 */
package app.fusion.settings

import android.content.Context
import app.resourcecache.Interceptor
import com.didi.onehybrid.BridgeInvokeHandler
import org.json.JSONObject
import ra.HybridView

/**
 * A business's overrides of the hybrid engine's settings; null means "use the engine's value".
 */
interface ResourceSetting {
    fun shouldInterceptView(view: HybridView?, url: String?): Boolean? = null
    fun mimeTypes(): Collection<String>? = null
    fun defaultMimeTypes(): Collection<String>? = null
    fun defaultInterceptor(): Interceptor? = null
    fun isEnabled(): Boolean? = null
}

interface FusionBusinessSetting {
    fun resolveUrl(url: String): String? = null
    fun headers(): Map<String, String>? = null
    fun shouldIntercept(context: Context, url: String): Boolean? = null
    fun userAgent(): String? = null
    /**
     * The empty default drops performance reports unless a business overrides it.
     */
    fun reportPerformance(url: String, performance: JSONObject) {}
}

interface OfflineBundleSetting {
    fun interceptor(): Interceptor? = null
    fun isOfflineUrl(url: String): Boolean? = null
}

/** A JS-bridge handler of the business, called after the engine's. */
interface BridgeSetting : BridgeInvokeHandler
