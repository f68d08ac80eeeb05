package db

import android.net.Uri
import web.hybrid.WebResourceRequest2

/**
 * A resource request as the cache sees it: its URL, its cache key and the web view's request.
 */
class CacheRequest(val url: Uri?, val key: String, val webRequest: WebResourceRequest2?)
