/*
 * Exposes the platform view behind a pooled web container, and gives the client-certificate
 * request type a second name.
 */
package hybrid

import android.view.View

/**
 * A web view that the factory and the pool hand out.
 */
interface HybridView {
    val view: View?
}

/** web.hybrid.ClientCertRequest under its other name. */
typealias ClientCertRequest2 = web.hybrid.ClientCertRequest
