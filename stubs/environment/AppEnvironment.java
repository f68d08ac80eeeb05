// Stand-in for the environment SDK: facts about the app and the clock.
package environment;

import android.content.Context;

import java.util.Date;

public final class AppEnvironment {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static Date now() {
        return new Date();
    }
}
