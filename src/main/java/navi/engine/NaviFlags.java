/*
 * Carries an enabled switch and int priority and status fields, with named codes for both values.
 */
package navi.engine;

public class NaviFlags {
    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_LOW = 3;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_IDLE = 1;
    public boolean isEnabled;
    public int priority;
    public int status;
}
