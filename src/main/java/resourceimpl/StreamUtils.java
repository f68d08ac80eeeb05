/*
 * Closes streams by handing them to the download storage's StreamUtils singleton.
 */
package resourceimpl;

import java.io.InputStream;

/**
 * Stream helpers for resources.
 */
public class StreamUtils {

    /** Closes the stream, if any, and ignores a failure to close. */
    public static void close(InputStream stream) {
        app.download.storage.StreamUtils.INSTANCE.closeQuietly(stream);
    }
}
