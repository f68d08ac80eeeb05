// Stand-in for the hybrid engine (outside, not served): the engine's own settings, plain
// values that its settings, resource and offline managers answer with.
package com.didi.onehybrid;

import android.content.Context;

import app.resourcecache.Interceptor;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class FusionEngine {

    private static final FusionEngine INSTANCE = new FusionEngine();

    private final BridgeInvokeHandler bridgeInvokeHandler = new BridgeInvokeHandler() {
        @Override
        public void handleInvoke(com.didi.onehybrid.jsbridge.InvokeMessage message) {
            message.handled.add("engine");
        }

        @Override
        public void handleInvokeCallback(com.didi.onehybrid.jsbridge.InvokeMessage message) {
            message.handled.add("engine callback");
        }
    };
    private final Settings settings = new Settings();
    private final ResourceManager resourceManager = new ResourceManager();
    private final OfflineManager offlineManager = new OfflineManager();

    public static FusionEngine getInstance() {
        return INSTANCE;
    }

    public BridgeInvokeHandler bridgeInvokeHandler() {
        return bridgeInvokeHandler;
    }

    public Settings settings() {
        return settings;
    }

    public ResourceManager resourceManager() {
        return resourceManager;
    }

    public OfflineManager offlineManager() {
        return offlineManager;
    }

    public static final class Settings {
        public final Map<String, String> headers = new HashMap<>();
        public String userAgent = "FusionEngine";
        public boolean intercept = false;

        public String resolveUrl(String url) {
            return url;
        }

        /** A copy, which the caller may change. */
        public Map<String, String> headers() {
            return new HashMap<>(headers);
        }

        public boolean shouldIntercept(Context context, String url) {
            return intercept;
        }

        public String userAgent() {
            return userAgent;
        }
    }

    public static final class ResourceManager {
        public boolean enabled = true;
        public Interceptor defaultInterceptor;

        /** The engine intercepts the resources of web pages. */
        public boolean shouldInterceptView(Object view, String url) {
            return url != null && (url.startsWith("http://") || url.startsWith("https://"));
        }

        public Collection<String> mimeTypes() {
            return Arrays.asList("text/html");
        }

        public Collection<String> defaultMimeTypes() {
            return Arrays.asList("application/json");
        }

        public Interceptor defaultInterceptor() {
            return defaultInterceptor;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class OfflineManager {
        public Interceptor interceptor;

        public Interceptor interceptor() {
            return interceptor;
        }

        public int versionCode() {
            return 1;
        }

        public boolean isOfflineUrl(String url) {
            return false;
        }

        public String offlineVersion() {
            return "0";
        }

        public String fusionVersion() {
            return "1.0";
        }

        public String appVersion() {
            return "1.0";
        }
    }
}
