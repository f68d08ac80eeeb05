/*
 * Declares a callback-based uploader for file chunks and device status queries, along with plain
 * data holders for its requests and results. Results come back through a single-method callback
 * instead of return values, and DEFAULT gives a no-op implementation.
 */
package tracking.core;

public interface ChunkUploader {
    void uploadChunk(FileChunk fileChunk, final Callback2<Config> callback);
    void queryStatus(Device device, final Callback2<QueryResult> callback);

    interface Callback2<T> {
        void onResult(T result);
    }

    class FileChunk {
        public String path;
        public int offset;
        public int length;
    }

    class Device {
        public String deviceToken;
    }

    class QueryResult {
        /**
         * Shared instance with a null message; callers that change its field change it for
         * everyone.
         */
        public static final QueryResult EMPTY = new QueryResult();
        public String message;
    }

    class Config {
        public static final Config DEFAULT = new Config();
        public String name;
        public String url;
        public int versionCode;
        public String versionName;
        public int timeoutMs;
        public int retries;
        public float ratio;
    }

    /**
     * Does no real work: it answers each call at once, on the caller's thread, with the shared
     * default or empty result.
     */
    ChunkUploader DEFAULT = new ChunkUploader() {
        @Override
        public void uploadChunk(FileChunk fileChunk, Callback2<Config> callback) {
            callback.onResult(Config.DEFAULT);
        }

        @Override
        public void queryStatus(Device device, Callback2<QueryResult> callback) {
            callback.onResult(QueryResult.EMPTY);
        }
    };
}
