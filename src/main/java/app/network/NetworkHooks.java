/*
 * These static helpers change the interceptor list held by a NetworkClient's builder: one clears
 * it and one appends an interceptor. Each does nothing when the client is null.
 */
package app.network;

import okhttp3.Interceptor;

public class NetworkHooks {
    public static void resetInterceptors(final Interceptor interceptor, final NetworkClient networkClient) {
        if(networkClient != null) {
            networkClient.builder.clearInterceptors();
        }
    }

    public static void addInterceptor(final Interceptor interceptor, final NetworkClient networkClient) {
        if(networkClient != null) {
            networkClient.builder.addInterceptor(interceptor);
        }
    }
}
