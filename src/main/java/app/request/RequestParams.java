/*
 * Location request parameters assembled through the nested Builder: callers chain setters on a
 * Builder, then build() copies every Builder field into a new RequestParams. Both classes expose
 * public, non-final fields, so values can still change after building, and each getter simply
 * returns its field. Any field never set keeps the Java default: 0 for ints, false for booleans,
 * null for location and tag. No value is checked or clamped at any step.
 */
package app.request;

import com.didi.map.outer.model.LatLng;

/**
 * @description 定位请求 参数配置
 */
public class RequestParams {
    public int interval;
    public int retryCount;
    public int timeout;
    public int priority;
    public boolean cacheEnabled;
    public boolean networkEnabled;
    public boolean gpsEnabled;
    public LatLng location;
    public String tag;
    public boolean forceRefresh;
    public int minDistance;
    public int maxAge;
    public int sampleCount;

    /**
     * Copies all thirteen builder fields one by one and keeps no reference to the builder itself,
     * so later builder changes do not reach this object; a field added to Builder must also be
     * copied here or it will stay at its default.
     */
    public RequestParams(Builder builder) {
        this.interval = builder.interval;
        this.timeout = builder.timeout;
        this.priority = builder.priority;
        this.retryCount = builder.retryCount;
        this.cacheEnabled = builder.cacheEnabled;
        this.gpsEnabled = builder.gpsEnabled;
        this.networkEnabled = builder.networkEnabled;
        // Only the LatLng reference is copied, so the built object and the builder share one
        // location instance.
        this.location = builder.location;
        this.tag = builder.tag;
        this.forceRefresh = builder.forceRefresh;
        this.minDistance = builder.minDistance;
        this.maxAge = builder.maxAge;
        this.sampleCount = builder.sampleCount;
    }

    // Getter methods
    public int getInterval() {
        return interval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getTag() {
        return tag;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Returns the priority field, which Builder.setPriority fills.
     */
    public int getPriorityLevel() {
        return priority;
    }

    // Builder class
    public static class Builder {
        /**
         * Builder fields are public as well, so they can be assigned directly instead of through
         * the setters; build() reads whatever they hold at that moment.
         */
        public int interval;
        public int retryCount;
        public int timeout;
        public int priority;
        public boolean cacheEnabled;
        public boolean networkEnabled;
        public boolean gpsEnabled;
        public LatLng location;
        public String tag;
        public boolean forceRefresh;
        public int minDistance;
        public int maxAge;
        public int sampleCount;

        /**
         * Each setter stores its argument unchanged and returns this builder, allowing chains such
         * as new Builder().setInterval(1000).setTimeout(5000).build(), which leaves retryCount at
         * 0 and tag at null.
         */
        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setNetworkEnabled(boolean networkEnabled) {
            this.networkEnabled = networkEnabled;
            return this;
        }

        public Builder setGpsEnabled(boolean gpsEnabled) {
            this.gpsEnabled = gpsEnabled;
            return this;
        }

        public Builder setLocation(LatLng location) {
            this.location = location;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder setMinDistance(int minDistance) {
            this.minDistance = minDistance;
            return this;
        }

        public Builder setMaxAge(int maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        public Builder setSampleCount(int sampleCount) {
            this.sampleCount = sampleCount;
            return this;
        }

        /**
         * May be called repeatedly; each call makes a new RequestParams from the builder's current
         * values, all sharing the same location object.
         */
        public RequestParams build() {
            return new RequestParams(this);
        }
    }
}
