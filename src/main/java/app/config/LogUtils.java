/*
 * Static logging facade: a class initializer fetches one named logger, and the debug, info, warn
 * and error methods forward to it only when it is non-null; verbose output is always dropped.
 */
package app.config;

import com.didi.sdk.logging.LoggerFactory;

import logging.LogService;

/**
 * @description 日志工具类
 */
public class LogUtils {
    public static LogService logger;

    static {
        // Any Throwable is swallowed so loading this class cannot fail, and logger then stays
        // null.
        try {
            logger = LoggerFactory.getLogger("locbusiness");
        } catch (Throwable ignored) {

        }
    }

    // verbose 级别不输出
    public static void verbose(String msg, Object... args) {
    }

    public static void debug(String msg, Object... args) {
        if (logger != null) {
            logger.debug(msg, args);
        }
    }

    public static void info(String msg, Object... args) {
        if (logger != null) {
            logger.info(msg, args);
        }
    }

    public static void warn(String msg, Object... args) {
        if (logger != null) {
            logger.warn(msg, args);
        }
    }

    public static void error(String msg, Object... args) {
        if (logger != null) {
            logger.error(msg, args);
        }
    }
}
