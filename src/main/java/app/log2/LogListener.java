/*
 * Callback for log output, with three level constants from debug to error.
 */
package app.log2;

public interface LogListener {

    int levelDebug = 1;

    int levelInfo = 2;

    int levelError = 3;

    void onLog(int level, String logString);
}
