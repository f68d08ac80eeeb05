/*
 * Wraps an OkHttpClient.Builder preset with the reporting listener factory and a DNS hook;
 * interceptors added or cleared here affect only clients built afterwards.
 */
package app.network

import net.selsadex.AddressMapper
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's HTTP client: every call's events are measured by ReportingEventListener, the
 * addresses it looks up are mapped onto the link's NAT64 prefix by AddressMapper, and
 * interceptors can be added or cleared; each client built shares one connection pool.
 */
class NetworkClient {

    class Builder {
        private val okHttp = OkHttpClient.Builder()
            .eventListenerFactory(ReportingEventListener.WrappingFactory(null))
            .dns(object : Dns {
                // The system lookup runs first, and only its successful address list is mapped; a
                // lookup failure such as UnknownHostException passes through unchanged.
                override fun lookup(hostname: String) = AddressMapper.mapAddresses(Dns.SYSTEM.lookup(hostname))
            })

        fun addInterceptor(interceptor: Interceptor) {
            okHttp.addInterceptor(interceptor)
        }

        fun clearInterceptors() {
            okHttp.interceptors().clear()
        }

        fun build(): OkHttpClient = okHttp.build()
    }

    @JvmField
    val builder = Builder()
}
