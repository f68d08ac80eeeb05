// Stand-in for the environment SDK: facts about the app and the clock.
package environment;

import android.content.Context;

import java.util.Date;

public final class AppEnvironment {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** The running app's package, or null outside an app. */
    public static String currentPackageName() {
        android.app.Application app = com.didichuxing.omega.sdk.feedback.util.SwarmUtil.getApplication();
        return app == null ? null : app.getPackageName();
    }

    /** Whether the user restricted the app's background work. */
    public static boolean isBackgroundRestricted(Context context) {
        return ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
    }

    public static Date now() {
        return new Date();
    }
}
