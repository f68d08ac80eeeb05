/*
 * Implements Logger2 by forwarding each call to one shared LogService named track. Each level maps
 * to the LogService method of the same name, and feature entries are joined with && and written at
 * info level.
 */
package app.log3;

import com.didi.sdk.logging.LoggerFactory;
import logging.LogService;

public class ApolloLogger implements Logger2 {

    /**
     * Static, so every instance writes through the same logger, created once when the class loads.
     */
    public static LogService logger = LoggerFactory.getLogger("track", "track");

    public ApolloLogger() {

    }


    @Override
    public void debug(String message) {
        logger.debug(message);
    }

    @Override
    public void error(String message) {
        logger.error(message);
    }

    @Override
    public void info(String message) {
        logger.info(message);
    }

    @Override
    public void logWithFeature(String fea, String fun, String logContent) {
        StringBuilder sb = new StringBuilder();
        // Example: parts a, b and c give a&&b&&c; a null part appends the text null.
        sb.append(fea).append("&&").append(fun).append("&&").append(logContent);
        logger.info(sb.toString());
    }

    @Override
    public void verbose(String message) {
        logger.verbose(message);
    }

    @Override
    public void warn(String message) {
        logger.warn(message);
    }


}
