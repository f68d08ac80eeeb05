/*
 * Configures the activity window's status bar: either a transparent bar drawn under a full-screen
 * layout, or an opaque white bar. In both cases the light-status-bar flag is toggled to pick the
 * icon colour. The height lookup caches its result in a static field shared by all callers.
 */
package com.sdk.address.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏相关功能
 *
 */
public class StatusBarUtil {

    public static int statusBarHeight;

    public static void resetStatusBar(Activity act){
        setLightStatusBar(act, false);
    }

    public static void setLightStatusBar(Activity act, boolean bLight) {
        if (act == null) {
            return;
        }

        applyTransparentStatusBar(act, bLight);
    }

    public static void setWhiteStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.setStatusBarColor(Color.WHITE);
        // Passing false for isLight adds the light-status-bar flag, giving dark icons on the white
        // bar. Passing false for isTransparent leaves the layout flags untouched.
        setSystemUiFlags(window.getDecorView(), false, false);
    }


    public static int getStatusBarHeight(Context context) {
        // The cache is used only once it holds a positive value. If the system dimension is not
        // found, the method returns 0 and repeats the lookup on every call.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyTransparentStatusBar(Activity act, boolean bLight) {
        Window window = act.getWindow();
        if (window == null) {
            return;
        }

        // 清除透明状态栏flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // This replaces all current system UI flags rather than adding to them. setSystemUiFlags
        // then reads this value back and adjusts only the light flag on top of it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.setStatusBarColor(Color.TRANSPARENT);

        setSystemUiFlags(window.getDecorView(), bLight, true);
    }


    public static void setSystemUiFlags(View v, boolean isLight, boolean isTransparent) {
        if (v == null) return;
        int visibility = v.getSystemUiVisibility();
        if (isTransparent) {
            visibility = visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        // isLight 为 true 时清除浅色状态栏标志，否则加上
        if (isLight) {
            visibility = visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility = visibility |  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        v.setSystemUiVisibility(visibility);
    }
}
