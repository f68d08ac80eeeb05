/*
 * Chooses which map vendor a process uses and wraps a few feature switches, all keyed on the
 * current process name or on remote toggles. selectVendor gets the process name from
 * AppEnvironment and checks it against the package-name constants in a fixed order. For some
 * packages it consults toggles; otherwise it returns the caller's configured vendor or a default.
 * The other methods each read a single toggle, and the tile check also limits itself to the
 * passenger package. This class caches nothing, so every call repeats its process-name and toggle
 * lookups.
 */
package app.belrirel;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import appinfo.AppEnvironment;

/**
 * Picks the map vendor for the current process by its package name.
 */
public class BelriRelSelector {

    /**
     * Package names are compared by exact equality with the current process name.
     */
    public static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    public static final String PASSENGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String TENCENT_KEYWORD = "tencent";
    public static final String DIDI_KEYWORD = "didi";
    public static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    public static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    public static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    public static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    public static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    public static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    public static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    public static final String PAX_PACKAGE = "com.app99.pax";
    public static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    public static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    public static final String DIDIGLOBAL_KEYWORD = "didiglobal";
    public static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    public static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    public static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";

    /**
     * These are names passed to the remote toggle lookup, which is read through getToggle and
     * allow.
     */
    public static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    public static final String MAP_TYPE_KEY = "map_type";
    public static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    public static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    public static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    public static final String SOFA_DRIVER_MAP_KEY = "sofa_driver_didi_map";
    public static final String HAWAII_GOOGLE_TILE_TOGGLE="hawaii_show_google_tile_toggle";
    public static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    /**
     * Resolution order: fixed per-process rules first, then sdkConfigBelriRel, then DIDI when
     * that is null. A null context or application context leaves the process name empty, so no
     * package rule matches and the result is sdkConfigBelriRel, or DIDI if it is null.
     */
    public static MapVendor selectVendor(MapVendor sdkConfigBelriRel, Context context) {

        // processName starts empty, so with no usable context the comparisons below run on "" and
        // not on null.
        String processName = "";
        if (context != null && context.getApplicationContext() != null) {
            Context applicationContext = context.getApplicationContext();
            processName = AppEnvironment.getProcessName(applicationContext);
        }

        // For this package only one configured value passes through unchanged. DMAP_ONLY, null and
        // every other value give the same vendor the method uses as its last default.
        if (processName.equals(PASSENGER_PACKAGE)) {
            if (MapVendor.GOOGLE == sdkConfigBelriRel) {
                return MapVendor.GOOGLE;
            }

            if (MapVendor.DMAP_ONLY == sdkConfigBelriRel) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        }

        // Here the vendor depends only on the remote toggle, never on sdkConfigBelriRel.
        if (processName.equals(GSUI_PACKAGE)) {
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        }

        // With this toggle off, the branch returns nothing and control falls to the
        // configured-vendor fallback at the end.
        if ((PROVIDER_PACKAGE).equals(processName)) {
            boolean toggle = Apollo.getToggle(SOFA_DRIVER_MAP_KEY).allow();
            if (toggle) {
                return MapVendor.DIDI;
            }
        } else if ((PAX_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((APP99_DRIVER_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((GSUI_TW_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((MAPROUTER_DEMO_PACKAGE).equals(processName)) {
            return MapVendor.DIDI;
        } else if ((GSUI_JP_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((GSUI_HK_PACKAGE).equals(processName)) {
            return MapVendor.DIDI;
        } else if ((MAPROUTER_DEMO_PACKAGE).equals(processName)) {
            return MapVendor.DIDI;
        } else if ((MAPROUTER_DEMO_TW_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((MAPROUTER_DEMO_JP_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((MAPROUTER_DEMO_HK_PACKAGE).equals(processName)) {
            return MapVendor.DIDI;
        } else if ((DRIVER_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((MAPROUTER_DEMO_GLOBAL_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if ((DRIVER_AU_PACKAGE).equals(processName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL_KEYWORD.indexOf(processName) > 0) {
            return MapVendor.GOOGLE;
        } else if ((SHARETRACK_PACKAGE).equals(processName)) {
            return MapVendor.DIDI;
        }

        //other processes
        if (sdkConfigBelriRel == null) {
            return MapVendor.DIDI;
        }

        return sdkConfigBelriRel;
    }

    /**
     * Returns false for a null context, for a missing application context (the process name stays
     * empty) and for every process except the passenger package. Only after these checks is the
     * tile toggle consulted.
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String processName = "";
        if (context != null && context.getApplicationContext() != null) {
            Context applicationContext = context.getApplicationContext();
            processName = AppEnvironment.getProcessName(applicationContext);
        }

        if (!processName.equals(PASSENGER_PACKAGE)) {
            // 夏威夷Google瓦片功能只在乘客端支持
            return false;
        }
        return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE,true).allow();
    }

    /**
     * Always returns true; no condition or toggle is checked.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isMapTypeToggleOn() {
        // The map-type toggle is read again on each call.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    public static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    public static final String HWI_NAVI_FEATURE_TOGGLE="didimap_android_hwi_navi_feature_toggle";
    public static String getNaviFeature() {
        // Only when this toggle is on is its experiment asked for NAVI_FEATURE, with "" passed as
        // the fallback. A toggle that is off also yields "".
        IToggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
             return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }
}
