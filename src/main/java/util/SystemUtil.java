/*
 * Reads app and device facts on demand: the app facts come through the context from
 * AppContextProvider, and the device facts come from Build constants.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.didi.sdk.business.api.AppContextProvider;

/**
 * Facts about the app and the device.
 */
public class SystemUtil {

    private static Context context() {
        return AppContextProvider.getInstance().getAppContext();
    }

    /**
     * The package info is looked up again on every call; a NameNotFoundException is rethrown as an
     * unchecked IllegalStateException, so callers never handle a checked exception.
     */
    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppName() {
        // String.valueOf turns the CharSequence label into a String, and turns a null label into
        // "null".
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static long getVersionCode() {
        return packageInfo().getLongVersionCode();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The screen as width*height. */
    public static String getPixels() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        // For example, widthPixels 1080 and heightPixels 2340 give "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getCpu() {
        return Build.HARDWARE;
    }

    public static String getCpuAbi() {
        // Takes the first, most preferred ABI, or an empty string when the list is empty.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
