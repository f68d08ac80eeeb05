/*
 * Fetches a virtual phone number for an order and lets the driver dial it after confirming.
 * requestVirtualPhone shows a loading indicator and asks RequestHttpBiz for the number. Both
 * callbacks dismiss the indicator before acting. On success the number goes to dialCallerPhone,
 * which shows a confirm dialog over the top activity, and its click handler opens the system
 * dialer through dialPhone. The indicator lives in the DialogServiceHelper singleton, so each
 * startProtect needs a matching releaseProtect.
 */
package com.peltelin.driver.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DriverInfo;
import com.didi.sdk.business.api.LogProvider;
import com.didi.sdk.business.api.ToastProvider;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz;
import com.peltelin.driver.order_serving.serving.model.NGetVirtualPhoneResponse;

public final class DriverPhoneHelper {
    public static final String TAG = "DriverPhoneHelper";

    public static void requestVirtualPhone(final Context context, final String oid) {
        // A null order id or context returns before any loading is shown, so no release is owed.
        if (oid == null || context == null) {
            return;
        }

        LogProvider.l().f("oid = " + oid);

        startProtect(context);
        new RequestHttpBiz().getVirtualPhone(oid, new NetRequestCallback<NGetVirtualPhoneResponse>() {
            @Override
            public void onReceiveResponse(String requestTAG, NGetVirtualPhoneResponse response) {
                // Releasing first means that a null response still dismisses the loading
                // indicator.
                releaseProtect(context);
                if (response == null) {
                    return;
                }
                // Dialing needs all three: errno 0, non-null data and a non-empty phone. For
                // example, errno 0 with an empty phone and an errmsg set shows the toast instead.
                // A nonzero errno with an empty errmsg shows nothing at all.
                if (response.errno == 0 && response.data != null
                        && !StringUtils.isEmpty(response.data.mPhone)) {
                    DriverPhoneHelper.dialCallerPhone(context,oid, response.data.mPhone);
                } else if (!StringUtils.isEmpty(response.errmsg)) {
                    ToastProvider.getInstance().showToast(response.errmsg);
                }
            }

            @Override
            public void onReceiveError(String requestTAG, BaseNetResponse errorMsg) {
                // A network error only dismisses the loading and logs; the driver sees no toast.
                releaseProtect(context);
                LogProvider.l().f("NumProtect degrade fail" + oid);

            }
        });

    }

    /**
     * 打开拨号界面拨打指定号码
     *
     * @param context 上下文
     * @param phone   号码
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. If
        // no activity can handle it, the ActivityNotFoundException is logged and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogProvider.l().i("Can't call phone", e);
        }
    }

    public static void startProtect(Context context) {
        // The loading belongs to the DialogServiceHelper singleton, not to the context that is
        // passed in.
        com.didi.sdk.business.api.DialogServiceHelper.getInstance().showLoading();

    }

    public static void releaseNumProtect(Context context) {
        com.didi.sdk.business.api.DialogServiceHelper.getInstance().dismissLoading();
    }

    /**
     * Delegates to releaseNumProtect, so both names dismiss the same singleton loading.
     */
    public static void releaseProtect(Context context) {
        releaseNumProtect(context);
    }

    public static void dialCallerPhone(final Context context, String oid, final String phone) {
        // A null context or order id returns with a log line. An empty phone returns silently.
        if (context == null || oid == null) {
            LogProvider.l().d(TAG, "dialCallerPhone context or order is empty");
            return;
        }

        LogProvider.l().d(TAG, "dialCallerPhone is protectedNum");

        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // The dialog is shown over BaseRawActivity's top activity, and the given context only
        // supplies strings. The cancel-text button gets type 2, and the highlighted confirm-text
        // button gets type 1.
        com.didi.sdk.business.api.DialogServiceHelper.getInstance()
                .showDialog(BaseRawActivity
                        .getTopActivity(), new DialogServiceProvider.DialogInfo.Builder().setTitle(context
                        .getString(R.string.hh_main_connect_passenger))
                        .setContent(phone)
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setType(2)
                                .setText(context.getString(R.string.cancel))
                                .build())
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setType(1)
                                .setHighlight(true)
                                .setText(context.getString(R.string.confirm))
                                .build()).build(), new DialogServiceProvider.DialogCallback<Object>() {
                    @Override
                    public void onClick(@Nullable String s, @Nullable Object o, @Nullable String trackId) {
                        // onClick does not inspect its arguments, so any click delivered to it
                        // opens the dialer with the phone shown in the dialog.
                        DriverPhoneHelper.dialPhone(context,phone);
                    }
                });
    }

    public static String getEndChargeResponse() {
        // Returns the phone held by the DriverInfo singleton and makes no network call.
        return DriverInfo.getInstance().getPhone();
    }
}
