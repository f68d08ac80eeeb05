/*
 * Keeps one shared cache subdirectory named "feedback" in a static field. init must run with a
 * non-null Context before getDir returns anything but null.
 */
package app.feedback.support;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

    public static File dir;

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        dir = new File(context.getCacheDir(), "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

}
