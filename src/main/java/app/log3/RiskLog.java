/*
 * Static facade that sends risk-related messages to one shared Logger2 delegate. init must first
 * run with a non-null context, and it sets an ApolloLogger delegate unless the app source is the
 * designated-driver one. Until then, and whenever LogSwitch is off, every log method does nothing.
 * Each method writes at a fixed delegate level: distraction messages go to verbose and jolt
 * messages to warn.
 */
package app.log3;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.ITrackerContext;

import config.LogSwitch;

public class RiskLog {
    public static String TAG_RISK = "risk";
    public static String TAG_NETWORK = "network";
    public static String TAG_HEART_BEAT = "heartBeat";
    public static String TAG_INTERFACE = "interface";
    public static String TAG_DISTRACTION = "distraction";
    public static String TAG_JOLT = "jolt";
    public static String TAG_OTHER = "other";
    /**
     * Stays null until init sets it. It is public and not final, so any caller may replace it or
     * set it to null.
     */
    public static Logger2 delegate = null;
    public static String TAG_APOLLO = "Apollo";

    public RiskLog() {
    }

    public static void debugLog(String message) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.debug(message);
        }

    }

    public static void init(ITrackerContext context) {
        // A null context leaves the delegate as it was.
        if (context == null) {
            return;
        }

        // designated-driver apps get no delegate
        if (delegate == null) {
            // Reached only while no delegate is set, so later init calls keep the first
            // ApolloLogger.
            if (context.getAppSource() != AppSource.DIDI_DESIGNATED_DRIVER) {
                delegate = new ApolloLogger();
            }
        }



    }

    public static void errorLog(String message) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.error(message);
            }
        }


    }

    public static void logFeature(String fea, String fun, String logContent) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.logWithFeature(fea, fun, logContent);
            }
        }


    }

    public static void infoLog(String message) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.info(message);
            }
        }

    }

    public static void distractionLog(String message) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.verbose(message);
            }
        }

    }


    public static void joltLog(String message) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.warn(message);
            }
        }
    }

}
