/*
 * Logging contract with five message levels plus an entry tagged by feature and function.
 */
package app.log3;

public interface Logger2 {

    void debug(String message);

    void error(String message);

    void info(String message);

    void logWithFeature(String feature, String fun, String logContent);

    void verbose(String message);

    void warn(String message);
}
