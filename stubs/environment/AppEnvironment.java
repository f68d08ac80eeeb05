// Stand-in for the environment SDK: facts about the app, the device and the clock.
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

    public static String packageName() {
        return currentPackageName();
    }

    public static String versionName() {
        android.app.Application app = com.didichuxing.omega.sdk.feedback.util.SwarmUtil.getApplication();
        try {
            return app == null ? null : app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String model() {
        return android.os.Build.MODEL;
    }

    public static String osVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static Date now() {
        return new Date();
    }
}
