// Stand-in for the navigation SDK's self-navigation page: an empty page that finishSelfNavi
// closes.
package com.didi.nav.driving.sdk.navi;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class SelfNaviActivity extends Activity {
    private static WeakReference<SelfNaviActivity> current = new WeakReference<>(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
    }

    public static void finishSelfNavi() {
        SelfNaviActivity activity = current.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
