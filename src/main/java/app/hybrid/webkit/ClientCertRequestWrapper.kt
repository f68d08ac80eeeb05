/*
 * Adapts a platform client-certificate request, which may be null, to the ClientCertRequest2
 * interface by forwarding each query and decision to it. When there is no wrapped request, queries
 * return null (or -1 for the port) and proceed, ignore and cancel do nothing. getExtra hands back
 * the wrapped object itself.
 */
package app.hybrid.webkit

import android.os.Build
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import hybrid.ClientCertRequest2

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ClientCertRequestWrapper(private val request: ClientCertRequest?) : ClientCertRequest2 {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHost(): String? {
        return request?.host
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPort(): Int {
        // With no wrapped request the port is reported as -1.
        return request?.port ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPrincipals(): Array<Principal?>? {
        if (request == null) {
            return null
        }
        return request.principals
    }

    /**
     * The class-level API annotation also covers this override.
     */
    override fun getKeyTypes(): Array<String?>? {
        return request?.keyTypes
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        if (request != null) {
            request.proceed(privateKey, chain)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun ignore() {
        if (request != null) {
            request.ignore()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancel() {
        if (request != null) {
            request.cancel()
        }
    }

    /**
     * Returns the raw request, or null, so callers can reach platform calls this interface does
     * not expose.
     */
    override fun getExtra(): Any? {
        return request
    }
}
