/*
 * enabled is volatile, so a change is seen at once by isEnabled callers on other threads.
 */
package config;

/**
 * The switch for risk logging.
 */
public final class LogSwitch {

    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
