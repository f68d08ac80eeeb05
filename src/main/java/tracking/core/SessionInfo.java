/*
 * Mutable holder for a session token, null by default, and a timestamp.
 */
package tracking.core;

public class SessionInfo {
    public String token = null;
    public long timestamp = 0;
}
