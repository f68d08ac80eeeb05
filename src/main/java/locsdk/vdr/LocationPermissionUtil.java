/*
 * Decides whether the app may and can use location by combining the fine and coarse permission
 * checks with the device's location-mode setting. For API 29 and later it adds a
 * background-location check on top. isBackgroundLocationUsable calls isLocationUnavailable, which
 * in turn calls the permission check and the mode check.
 */
package locsdk.vdr;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import environment.AppEnvironment;

public class LocationPermissionUtil {

    /**
     * 定位服务已关闭
     */
    public static final int MODE_OFF = 0;

    /**
     * 定位模式为仅传感器，也就是GPS。
     */
    public static final int MODE_SENSORS_ONLY = 1;

    /**
     * 定位模式为省电模式，也就是网络定位
     */
    public static final int MODE_BATTERY_SAVING = 2;

    /**
     * 定位模式为高精度。android系统没有提供单独的精细定位模式，所以高精度需要GPS和网络定位同时开启，如下:
     *
     * <pre>
     *     LOCATION_MODE_SENSORS_ONLY | LOCATION_MODE_BATTERY_SAVING
     * </pre>
     * <p>
     * <p>
     * 因此，在回调方法中如果使用了switch(mode)要注意高精度的值为3！
     */
    public static final int MODE_HIGH_ACCURACY = 3;

    /**
     * Returns PackageManager.PERMISSION_DENIED if the check throws, so a failure reads as a denial.
     */
    public static int checkPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    /**
     * Only MODE_OFF counts as disabled, so the -1 that getLocationMode returns when the setting
     * cannot be read is treated as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int mode = getLocationMode(context);
        return mode != MODE_OFF;
    }

    public static int getLocationMode(Context context) {
        int mode = -1;
        try {
            // The platform's LOCATION_MODE constants run 0 to 3 in the same order as the MODE_
            // constants here, so each case maps a value to itself. A value outside the four cases
            // falls through unchanged, and a failed read leaves -1.
            mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            switch (mode) {
                case Settings.Secure.LOCATION_MODE_OFF: {
                    mode = LocationPermissionUtil.MODE_OFF;
                    break;
                }
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING: {
                    mode = LocationPermissionUtil.MODE_BATTERY_SAVING;
                    break;
                }
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY: {
                    mode = LocationPermissionUtil.MODE_SENSORS_ONLY;
                    break;
                }
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY: {
                    mode = LocationPermissionUtil.MODE_HIGH_ACCURACY;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }

    public static boolean hasLocationPermission(Context context) {
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationUnavailable(Context context) {
        return !hasLocationPermission(context) || !isLocationEnabled(context);
    }

    public static boolean isBackgroundLocationUsable(Context context) {
        if (context == null) return false;
        if (isLocationUnavailable(context)) return false;
        // SDK_INT above P means API 29 or later, and the codename test also catches a Q preview
        // build that still reports API 28. On API 28 and below the background permission is never
        // checked, so the method returns true as soon as foreground permission and a non-off mode
        // are present.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || "Q".equals(Build.VERSION.CODENAME)) {
            if (checkPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_DENIED) {
                // A denied background permission does not block on its own. The method returns
                // false only when AppEnvironment.isBackgroundRestricted also returns true.
                if (AppEnvironment.isBackgroundRestricted(context)) {
                    return false;
                }
            }
        }

        return true;
    }
}
