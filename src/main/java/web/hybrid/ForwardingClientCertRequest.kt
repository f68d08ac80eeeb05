/*
 * A decorator over a ClientCertRequest: every method forwards one-to-one to the delegate and
 * returns its result untouched, so the behaviour is exactly the delegate's.
 */
package web.hybrid

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * delegate is a JVM field, so Java callers read it directly instead of through a getter.
 */
public class ForwardingClientCertRequest(@JvmField public val delegate: ClientCertRequest, context : Context) : ClientCertRequest {

        override fun cancel() {
                delegate.cancel()
        }

        override fun ignore() {
                delegate.ignore()
        }

        /**
         * The key and chain reach the delegate unchecked, nulls included.
         */
        override fun proceed(privateKey: PrivateKey?, certificateChain: Array<X509Certificate?>?) {
                delegate.proceed(privateKey, certificateChain)
        }

        override fun getExtra(): Any? {
                return delegate.getExtra()
        }

        override fun getPrincipals(): Array<Principal?>? {
                return delegate.getPrincipals()
        }

        override fun getHost(): String? {
                return delegate.getHost()
        }

        /**
         * The host and port come straight from the delegate, with no default applied when the host
         * is null.
         */
        override fun getPort(): Int {
                return delegate.getPort()
        }

        override fun getKeyTypes(): Array<String?>? {
                return delegate.getKeyTypes()
        }

}
