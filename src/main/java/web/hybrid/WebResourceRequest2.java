/*
 * A read-only view of one resource request, including redirect data, parameters and cache
 * statistics.
 */
package web.hybrid;

import android.net.Uri;

import java.util.Map;

/**
 * A web view's resource request.
 */
public interface WebResourceRequest2 extends ExtraProvider {

    String getMethod();

    Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    Map<String, String> getRequestHeaders();

    boolean isRedirect();

    /** Cache statistics that the resource interceptors fill in; null when not kept. */
    CacheStats getCacheStats();

    String getRedirectUrl();

    Map<String, String> getParams();

    /**
     * A default alias that returns getRequestHeaders() as it is, so implementers need not write
     * it.
     */
    default Map<String, String> requestHeaders() {
        return getRequestHeaders();
    }
}
