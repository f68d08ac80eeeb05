// Stand-in for the package-download SDK's manager: it holds the context its host starts it with.
package com.didichuxing.pkg.download.core;

import android.content.Context;

public class DownloadMgr {
    private static Context context;

    public static void init(Context context) {
        DownloadMgr.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
