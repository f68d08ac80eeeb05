package resourceimpl;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for resources.
 */
public class StreamUtils {

    /** Closes the stream, if any, and ignores a failure to close. */
    public static void close(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
