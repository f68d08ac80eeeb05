package app.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's HTTP client: every call's events are measured by ReportingEventListener, and
 * interceptors can be added or cleared; each client built shares one connection pool.
 */
class NetworkClient {

    class Builder {
        private val okHttp = OkHttpClient.Builder()
            .eventListenerFactory(ReportingEventListener.WrappingFactory(null))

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
