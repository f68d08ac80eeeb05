/*
 * Shows a centered custom toast with an icon and text, building one Toast and its views lazily and
 * reusing them for every later call. Because the views live in public static fields, each show
 * overwrites the text and icon of the same instance.
 */
package com.sdk.address.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.address.R;

public class ToastUtil {
    public static Toast cachedToast;
    public static ImageView cachedIconView;
    public static TextView cachedContentView;
    public static TextView cachedSubContentView;
    public static View cachedToastView;
    public static Toast toast;
    public static ImageView iconView;
    public static TextView contentView;
    public static TextView subContentView;
    public static View toastView;

    public enum IconType {
        INFO, COMPLETE, ERROR
    }

    /**
     * Inflates the layout with a null parent, looks up the three child views and centers the
     * toast. It must run before any of these view fields is read.
     */
    public static void initToast(Context context) {
        toastView = LayoutInflater.from(context).inflate(R.layout.poi_one_addrss_report_common_toast, null);
        iconView = (ImageView) toastView.findViewById(R.id.imgViewIcon);
        contentView = (TextView) toastView.findViewById(R.id.txtViewContent);
        subContentView = (TextView) toastView.findViewById(R.id.subContent);
        toast = new Toast(context);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void setIcon(Context context, IconType type, ImageView imageView) {
        if (type == null) {
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.INFO.toString().equals(type.name())) {
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.COMPLETE.toString().equals(type.name())) {
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_complete));
        } else if (IconType.ERROR.toString().equals(type.name())) {
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_error));
        }
    }

    public static void showCompleteToast(Context context, String message) {
        // The application context is used both for the cached toast and for the icon, so the
        // shared Toast never holds the calling activity.
        Context applicationContext = context.getApplicationContext();
        if (toast == null) {
            initToast(applicationContext);
        }
        contentView.setText(message);
        // Hiding the sub-line on every call keeps the single-line layout whatever the shared
        // view's prior state.
        subContentView.setVisibility(View.GONE);
        setIcon(applicationContext, IconType.COMPLETE, iconView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
