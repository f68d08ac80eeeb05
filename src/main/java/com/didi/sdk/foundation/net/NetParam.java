/*
 * Describes one HTTP request as an immutable value: request type, URL or path, parameter map,
 * retry, cache and background flags, callback thread and an optional request id. A Builder
 * collects these with defaults, and build() copies them into final fields, wrapping the parameter
 * map in a read-only view. toBuilder() and clone() go the other way, seeding a new Builder from an
 * existing object so a variant can be made without touching the original. The public tag field is
 * the only mutable state and is what getTag reports to NetRequestObserver.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Http请求参数类，构建参数保存各请求参数，并且支持参数动态设置
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {

    /**
     * 用于请求失败时重试
     */
    private final boolean retryable;

    /**
     * 请求参数
     */
    private final Map<String, Object> params;

    /**
     * 请求结果返回后在哪个线程执行
     */
    private final ThreadType threadType;

    /**
     * 是否需要加入到缓存队列中
     */
    private final boolean cacheEnabled;

    /**
     * 是否后台发送
     */
    private final boolean background;

    /**
     * 请求类型
     */
    private final NetRequestType requestType;

    /**
     * 请求的URL
     */
    private final String url;

    /**
     * 请求的路径
     */
    private final String path;

    /**
     * Callers set this directly. It is not part of the Builder, so toBuilder() and clone() leave
     * the new object's tag null.
     */
    public Object tag;

    @Nullable
    private final String requestId;

    private NetParam(Builder builder) {
        requestType = Builder.getRequestType(builder);
        url = Builder.getUrl(builder);
        path = Builder.getPath(builder);
        // Collections.unmodifiableMap wraps the builder's own map rather than copying it. Params
        // added to the same builder after build() therefore also show up in this object's
        // getParams().
        params = Collections.unmodifiableMap(Builder.getParams(builder));
        retryable = Builder.isRetryable(builder);
        cacheEnabled = Builder.isCacheEnabled(builder);
        background = Builder.isBackground(builder);
        threadType = Builder.getThreadType(builder);
        // This is read straight from the field because Builder has no static accessor for it. It
        // stays null unless setRequestId was called.
        requestId = builder.requestId;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getPath() {
        return path;
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The returned map rejects put and remove with UnsupportedOperationException, so use
     * toBuilder() to change parameters.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    @Nullable
    public String getRequestId() {
        return requestId;
    }

    /**
     * Create a builder from this oject.
     * @return a builder
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * NetParam clone方法
     * @return 返回按当前参数新建的对象
     */
    @Override
    public NetParam clone() {
        // The copy matches every Builder field and has its own parameter map, but tag is not
        // copied.
        return toBuilder().build();
    }

    public static class Builder {
        private boolean retryable;
        private boolean cacheEnabled;
        private boolean background;
        private final Map<String, Object> params;
        private ThreadType threadType;

        /**
         * 指定请求类型；取值：NetRequestType
         */
        private NetRequestType requestType;

        /**
         * 请求的URL
         */
        private String url;

        private String path;
        private String requestId;

        /**
         * Defaults are retry and cache on, foreground, results on ThreadType.MAIN,
         * NetRequestType.getDefault() as the type, and no URL, path or request id.
         */
        public Builder() {
            params = new HashMap<>();
            requestType = NetRequestType.getDefault();
            retryable = true;
            cacheEnabled = true;
            background = false;
            threadType = ThreadType.MAIN;
        }

        private Builder(NetParam param) {
            // Runs the default constructor first so the params map exists before putAll fills it.
            this();
            requestType = NetParam.getRequestType(param);
            url = NetParam.getUrl(param);
            path = NetParam.getPath(param);
            retryable = NetParam.isRetryable(param);
            cacheEnabled = NetParam.isCacheEnabled(param);
            background = NetParam.isBackground(param);

            // Copies the entries into this builder's map, so edits here never reach the source
            // object.
            params.putAll(NetParam.getParams(param));
            threadType = NetParam.getThreadType(param);
            requestId = NetParam.getRequestId(param);
        }

        public Builder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        /**
         * Unlike addParam, entries are taken as given with no filtering, so null, empty or "null"
         * values can enter this way. A null or empty map is ignored.
         */
        public Builder addParams(Map map) {
            if (map != null && !map.isEmpty()) {
                params.putAll(map);
            }
            return this;
        }

        public Builder setCacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setBackground(boolean background) {
            this.background = background;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setRequestType(NetRequestType type) {
            requestType = type;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // Skips the pair when the key is null or blank, or the value is null, "" or the string
            // "null". For example, addParam("lat", "null") and addParam(" ", 1) add nothing, while
            // addParam("lat", 0) adds it. A later call with the same key replaces the earlier
            // value.
            if (key != null && key.trim().length() > 0 && value != null
                    && !"".equals(value) && !"null".equals(value)) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * 指定请求的URL
         *
         * @see #setPath
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }

        private static NetRequestType getRequestType(Builder builder) {
            return builder.requestType;
        }

        private static String getUrl(Builder builder) {
            return builder.url;
        }

        private static String getPath(Builder builder) {
            return builder.path;
        }

        private static boolean isRetryable(Builder builder) {
            return builder.retryable;
        }

        private static boolean isCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        private static boolean isBackground(Builder builder) {
            return builder.background;
        }

        private static Map getParams(Builder builder) {
            return builder.params;
        }

        private static ThreadType getThreadType(Builder builder) {
            return builder.threadType;
        }
    }

    /**
     * These mirror accessors are read by Builder(NetParam) when seeding a copy.
     */
    private static boolean isCacheEnabled(NetParam param) {
        return param.cacheEnabled;
    }

    private static boolean isBackground(NetParam param) {
        return param.background;
    }

    private static NetRequestType getRequestType(NetParam param) {
        return param.requestType;
    }

    private static String getUrl(NetParam param) {
        return param.url;
    }

    private static String getPath(NetParam param) {
        return param.path;
    }

    private static Map getParams(NetParam param) {
        return param.params;
    }

    private static boolean isRetryable(NetParam param) {
        return param.retryable;
    }

    private static ThreadType getThreadType(NetParam param) {
        return param.threadType;
    }

    private static String getRequestId(NetParam param) {
        return param.requestId;
    }

    public boolean isUrlEmpty() {
        // True when url is null or empty. Path is not checked, so a request set up only with
        // setPath still counts as URL-empty.
        return TextUtils.isEmpty(url);
    }

    @Override
    public Object getTag() {
        // Returns the public tag field as callers set it, or null if it was never assigned.
        return tag;
    }
}
