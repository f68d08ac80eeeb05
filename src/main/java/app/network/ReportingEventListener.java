/*
 * This OkHttp EventListener sends each call lifecycle callback to two places: a delegate listener,
 * or a no-op one when none is given, and an EventReporter created for each instance. Most
 * overrides call the delegate directly and then the reporter. The report* methods, and the two
 * failure overrides, reach the delegate through reflection by looking up an EventListener method
 * by name. That lookup uses a static map built once when the class loads. WrappingFactory installs
 * the listener by wrapping another factory, so each Call gets a new listener and therefore its own
 * reporter.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class ReportingEventListener extends EventListener {
    public EventListener delegate;
    public EventReporter reporter;
    /**
     * The map is keyed by bare method name, so it keeps only one Method for each name, taken from
     * the EventListener class present at runtime.
     */
    public static Map<String, Method> methodsByName = new HashMap<String, Method>();
    static {
        // The map holds only methods declared on EventListener itself. A name that class lacks
        // gets no entry, and reportEvent then treats it as having nothing to forward.
        Method[] declaredMethods = EventListener.class.getDeclaredMethods();
        for (Method method: declaredMethods) {
            methodsByName.put(method.getName(), method);
        }
    }

    /**
     * A null delegate is replaced with NoopEventListener so every forwarding call can run without
     * null checks. reportEvent also tests for this type.
     */
    public ReportingEventListener(EventListener delegate) {
        if(delegate == null) {
            this.delegate = new NoopEventListener();
        }
        else {
            this.delegate = delegate;
        }

        // A new reporter is made for each listener, and WrappingFactory makes one listener per
        // Call, so reporter state is never shared between calls.
        reporter = new EventReporter();
    }

    @Override
    public void callEnd(@NonNull Call call) {
        delegate.callEnd(call);
        reporter.callEnd(call);
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        delegate.callFailed(call, ioe);
        reporter.callFailed(call, ioe);
    }

    @Override
    public void callStart(@NonNull Call call) {
        delegate.callStart(call);
        reporter.callStart(call, this);
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        reporter.connectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        reporter.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        delegate.connectStart(call, inetSocketAddress, proxy);
        reporter.connectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        delegate.connectionAcquired(call, connection);
        reporter.connectionAcquired(call, connection);
    }

    /**
     * Unlike the other callbacks, this one reaches only the delegate; the reporter is given no
     * release event.
     */
    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        delegate.dnsEnd(call, domainName, inetAddressList);
        reporter.dnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        delegate.dnsStart(call, domainName);
        reporter.dnsStart(call, domainName);
    }

    /**
     * This is not an override. The delegate's canceled method is found by name and invoked by
     * reflection, and the reporter is also told.
     */
    public void reportCanceled(@NonNull Call call) {
        reportEvent("canceled", call);
        reporter.canceled(call);
    }

    /**
     * The three cache callbacks go only to the delegate through reflection; the reporter records
     * none of them.
     */
    public void reportCacheConditionalHit(@NonNull Call call, @NonNull Response cachedResponse) {
        reportEvent("cacheConditionalHit", call, cachedResponse);
    }

    public void reportCacheMiss(@NonNull Call call) {
        reportEvent("cacheMiss", call);
    }

    public void reportCacheHit(@NonNull Call call, @NonNull Response cacheResponse) {
        reportEvent("cacheHit", call, cacheResponse);
    }

    public void reportProxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        reportEvent("proxySelectEnd", call, url, proxies);
        reporter.proxySelectEnd(call, url, proxies);
    }

    // Forwards to the delegate's EventListener method of that name by reflection, if the runtime declares it
    public void reportEvent(String name, Object... args) {
        // A no-op delegate has empty callbacks, so the lookup and reflective call are skipped
        // entirely.
        if(delegate instanceof NoopEventListener) {
            return;
        }

        try {

            // For example, reportEvent("cacheMiss", call) looks up "cacheMiss" and, if found, runs
            // delegate.cacheMiss(call). The args must match that method's parameters in number and
            // type; otherwise Method.invoke throws IllegalArgumentException, which is not caught
            // here.
            Method method = methodsByName.get(name);
            if(method != null) {
                method.invoke(delegate, args);
            }
        }
        catch (IllegalAccessException ex) {
            // Access failures and exceptions thrown inside the delegate, which arrive wrapped in
            // InvocationTargetException, are printed and swallowed so the call goes on.
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex .printStackTrace();
        }
    }

    public void reportSatisfactionFailure(@NonNull Call call, @NonNull Response response) {
        reportEvent("satisfactionFailure", call, response);
    }

    public void reportProxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        reportEvent("proxySelectStart", call, url);
        reporter.proxySelectStart(call, url);
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        delegate.requestBodyEnd(call, byteCount);
        reporter.requestBodyEnd(call, byteCount);
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        delegate.requestBodyStart(call);
        reporter.requestBodyStart(call);
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        // This override reaches the delegate through reportEvent rather than a direct call, so the
        // same name lookup and no-op skip apply.
        reportEvent("requestFailed", call, ioe);
        reporter.requestFailed(call, ioe);
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        delegate.requestHeadersEnd(call, request);
        reporter.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        delegate.requestHeadersStart(call);
        reporter.requestHeadersStart(call);
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        delegate.responseBodyEnd(call, byteCount);
        reporter.responseBodyEnd(call, byteCount);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        delegate.responseBodyStart(call);
        reporter.responseBodyStart(call);
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        // responseFailed follows the same reflective route as requestFailed.
        reportEvent("responseFailed", call, ioe);
        reporter.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        delegate.responseHeadersEnd(call, response);
        reporter.responseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        delegate.responseHeadersStart(call);
        reporter.responseHeadersStart(call);
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        delegate.secureConnectEnd(call, handshake);
        reporter.secureConnectEnd(call, handshake);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        delegate.secureConnectStart(call);
        reporter.secureConnectStart(call);
    }

    /**
     * WrappingFactory wraps another factory's listener for each call. With a null inner factory,
     * each listener falls back to the no-op delegate.
     */
    public static class WrappingFactory implements Factory {
        public Factory delegate;
        public WrappingFactory(Factory delegate) {
            this.delegate = delegate;
        }

        @NonNull
        @Override
        public EventListener create(@NonNull Call call) {
            return new ReportingEventListener(delegate == null ? null : delegate.create(call));
        }
    }

    /**
     * NoopEventListener keeps EventListener's empty default callbacks. Its type also acts as the
     * marker that reportEvent checks.
     */
    public static class NoopEventListener extends EventListener {

    }
}
