/*
 * Represents a client-certificate request: its host, port, key types and principals can be read,
 * then it is cancelled, ignored or answered through proceed.
 */
package web.hybrid

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface ClientCertRequest : ExtraProvider {

        fun cancel()

        fun ignore()

        fun proceed(privateKey: PrivateKey?, certificateChain: Array<X509Certificate?>?)

        fun getPrincipals(): Array<Principal?>?

        fun getHost(): String?

        fun getPort(): Int

        fun getKeyTypes(): Array<String?>?
}
