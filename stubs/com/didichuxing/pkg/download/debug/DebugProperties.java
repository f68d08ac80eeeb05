// Stand-in for the package-download SDK's debug check: whether the host app is debuggable.
package com.didichuxing.pkg.download.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didichuxing.pkg.download.core.DownloadMgr;

public class DebugProperties {

    public static boolean isApkInDebug() {
        Context context = DownloadMgr.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
