// Stand-in for the logging SDK's logger interface.
package logging;

public interface LogService {

    void verbose(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);
}
