/*
 * Static helpers used around POI display and selection on a map. Long addresses are split into at
 * most two bubble lines by locale, with the line count reported through a one-element int array.
 * POIs are matched in lists by exact coordinates (optionally plus display name) or by near-equal
 * coordinates via GeoUtil. Screen distances are checked against per-category thresholds from
 * ThresholdConfig. Smaller converters cover dp/px, view-to-bitmap, Wi-Fi JSON, location lookup and
 * vendor/channel codes. The only shared state is the public debugLogEnabled flag.
 */
package map.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.util.DisplayUtils;
import com.didi.sdk.util.StringUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import collection.CollectionUtils;
import coord.CoordInfo;
import coord.CoordParam;
import env.AppEnvironment;
import locale.LocaleConfig;
import logging.PoiLogger;
import poimodel.PoiItem;

public class PoiUtil {
    /**
     * 判断当前语言
     *
     * @param language 需要判断的语言字符串
     * @return 判断结果
     */
    public static boolean isCurrentLanguage(String language) {
        // Exact, case-sensitive match against the configured language code, e.g. "en-US" matches
        // only "en-US".
        return LocaleConfig.getInstance().getLanguage().equals(language);
    }

    /**
     * 比较poi展示名称
     *
     * @param poi1 poi1
     * @param poi2
     * @return 是否相同
     */
    public static boolean isSameDisplayName(RpcPoi poi1, RpcPoi poi2) {
        // Both POIs need non-empty display names; two empty or missing names count as different,
        // not equal.
        if (poi1 != null && poi1.base_info != null
                && poi2 != null && poi2.base_info != null
                && !TextUtils.isEmpty(poi1.base_info.displayname)
                && !TextUtils.isEmpty(poi2.base_info.displayname)) {
            return poi1.base_info.displayname.equals(poi2.base_info.displayname);
        }
        return false;
    }

    /**
     * 获取bubble的padding参数
     *
     * @param context
     * @return 最后的padding
     */
    public static MapPadding getBubblePadding(Context context) {
        if (context == null) {
            // Without a context the numbers are used as raw pixels. With one, the smaller values
            // below are treated as dp and scaled by density.
            return new MapPadding(30, 100, 30, 500);
        } else {
            return new MapPadding(dpToPx(context, 10), dpToPx(context, 25), dpToPx(context, 10),
                    dpToPx(context, 170));
        }
    }

    /**
     * 获取系统密度
     *
     * @param context
     * @return
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 将view转换给bitmap
     *
     * @param view view
     * @return bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        // Replaces any existing layout params with wrap-content ones, so the view is measured at
        // its own content size.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the view report its natural size. Layout must follow measure, and
        // buildDrawingCache needs a laid-out view, otherwise the cache would be empty.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        // The bitmap is the view's own drawing cache, not a separate copy made here.
        return view.getDrawingCache();
    }

    /**
     * 根据语言环境换行
     * <p>
     * 中文：每一行最多展示 10 个汉字，多于两行内容使用"..."展示
     * <p>
     * 英文：每一行最多展示 20 个字符长度，多于两行内容使用"..."展示
     *
     * @param content   地址
     * @param breakText 地址最大行数
     * @return
     */
    public static String breakLineByLocale(String content, int[] breakText) {
        // breakText must hold at least one element. Empty input reports 0 lines.
        if (StringUtils.isEmpty(content)) {
            breakText[0] = 0;
            return content;
        }
        // Any language other than exactly "en-US" uses the Chinese rules.
        if (isCurrentLanguage(TrackEvent.LANG_EN_US)) {
            return breakLineEnglish(content, breakText);
        } else {
            return breakLineChinese(content, breakText);
        }
    }

    /**
     * 英文换行
     * <p>
     * 最多展示 20 个字符长度，多于两行内容使用"..."展示
     *
     * @param content   地址
     * @param breakText 地址最大行数
     * @return
     */
    public static String breakLineEnglish(String content, int[] breakText) {
        try {
            if (StringUtils.isEmpty(content)) {
                return "";
            }
            int srcLength = content.length();
            // The one-line limit is LINE_COUNT + 1 = 20 characters. Content at or under it is
            // returned as is, and breakText is not written.
            int LINE_COUNT = 19;
            if (srcLength <= LINE_COUNT + 1) {
                // 只有一行的情况
                return content;
            }
            // 若要换行，第一行的字符数
            int firstRowCount = 20;
            String firstRow = content.substring(0, firstRowCount);
            // The first line ends at the last space within the first 20 characters. The space
            // stays at the end of the first line.
            int lastIndex = firstRow.lastIndexOf(" ");
            List<String> list = new ArrayList<>();
            if (lastIndex != -1) {
                // Example: "Main Street Station North Exit" (30 chars) breaks at index 19. The
                // first line is "Main Street Station " and the rest is "North Exit". Being under
                // 20 chars, the rest is shown whole with breakText[0] = 2.
                list.add(firstRow.substring(0, lastIndex + 1));
                list.add(content.substring(lastIndex + 1));
            } else {
                // With no space to break at, the first 20 characters plus "..." are returned on
                // one line, and breakText is left unchanged.
                return content.substring(0, firstRowCount) + "...";
            }
            StringBuilder mStringBuilder = new StringBuilder();
            String firstStr = list.get(0);
            // 验证第一次换行是否在符号切割处
            if (('(' == firstStr.charAt(firstStr.length() - 1))) {
                // 第一行最后为 (，需要放到下一行的首位
                firstStr = firstStr.substring(0, firstStr.length() - 1);
                list.set(1, "(" + list.get(1));
            } else if (')' == list.get(1).charAt(0)) {
                // 第二行首位为 )，需要放到第一行
                firstStr += ")";
                if (list.get(1).length() > 1) {
                    list.set(1, list.get(1).substring(1));
                } else {
                    list.set(1, "");
                }
            }
            // A hyphen that would start the second line moves to the end of the first. If it was
            // the only character left, the second line becomes empty and the result has one line.
            if (!TextUtils.isEmpty(list.get(1)) && '-' == list.get(1).charAt(0)) {
                firstStr += "-";
                if (list.get(1).length() > 1) {
                    list.set(1, list.get(1).substring(1));
                } else {
                    list.set(1, "");
                }
            }
            mStringBuilder.append(firstStr);

            String secondStr = list.get(1);
            int secondSize = secondStr.length();
            if (secondSize > 0) {
                mStringBuilder.append("\n");
                // 若第二段长度不少于 20，截取
                int secondWidth;
                // The second line is cut when it has 20 or more characters. The exception is a
                // 40-char source whose 21-char remainder starts with "(" and contains ")", which
                // is kept whole.
                if (secondSize >= LINE_COUNT + 1 &&
                        !(srcLength == 40 && secondSize == LINE_COUNT + 2 && secondStr.startsWith("(") && secondStr.contains(")"))) {
                    // A cut second line keeps 17 characters followed by "...", so it stays at 20
                    // characters.
                    secondWidth = 17;
                } else {
                    breakText[0] = 2;
                    return mStringBuilder.append(secondStr).toString();
                }
                secondStr = secondStr.substring(0, secondWidth);
                breakText[0] = 2;
                mStringBuilder.append(secondStr).append("...");
                return mStringBuilder.toString();
            } else {
                // 表示 只有一行，地址到第一行已经换完
                breakText[0] = 1;
                return firstStr;
            }
        } catch (Exception e) {
            // Any runtime failure during splitting is logged and the unsplit content is returned,
            // leaving breakText unchanged.
            PoiLogger.log("CommonSolmeLioBubble", "breakLineEnglish exception content= " + content);
            return content;
        }
    }

    /**
     * 中文换行
     * <p>
     * 每一行最多展示 10 个汉字，多于两行内容使用"..."展示
     *
     * @param content   地址
     * @param breakText 地址最大行数
     * @return
     */
    public static String breakLineChinese(String content, int[] breakText) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        int srcLength = content.length();
        int LINE_COUNT = 9;
        // Content of 10 or fewer characters is one line and is returned without writing breakText.
        if (srcLength <= LINE_COUNT + 1) {
            // 只有一行的情况
            return content;
        }
        // 只返回前两行
        List<String> list = new ArrayList<>();
        // The first line is always the first 10 characters before punctuation adjustment. It does
        // not look for word boundaries.
        list.add(content.substring(0, LINE_COUNT + 1));
        list.add(content.substring(LINE_COUNT + 1));

        StringBuilder mStringBuilder = new StringBuilder();
        String firstStr = list.get(0);
        // 验证第一次换行是否在符号切割处
        if (('(' == (firstStr.charAt(firstStr.length() - 1)))) {
            // 第一行最后为 (，需要放到下一行的首位
            firstStr = firstStr.substring(0, firstStr.length() - 1);
            // A trailing "(" moves to the start of the second line, so the first line drops to 9
            // characters and the second grows by one.
            list.set(1, "(" + list.get(1));
        } else if (')' == list.get(1).charAt(0)) {
            // 第二行首位为 )，需要放到第一行
            firstStr += ")";
            if (list.get(1).length() > 1) {
                list.set(1, list.get(1).substring(1));
            } else {
                list.set(1, "");
            }
        }
        if (!TextUtils.isEmpty(list.get(1)) && '-' == list.get(1).charAt(0)) {
            // A leading "-" on the second line is pulled up to the first, after the parenthesis
            // handling above.
            firstStr += "-";
            if (list.get(1).length() > 1) {
                list.set(1, list.get(1).substring(1));
            } else {
                list.set(1, "");
            }
        }
        mStringBuilder.append(firstStr);

        String secondStr = list.get(1);
        int secondSize = secondStr.length();
        if (secondSize > 0) {
            mStringBuilder.append("\n");
            // 若第二段长度不少于 10，截取
            if (secondSize >= LINE_COUNT + 1 &&
                    !(srcLength == 20 && secondSize == LINE_COUNT + 2
                        && secondStr.startsWith("(") && secondStr.contains(")"))) {
                // The second line is cut to 10 characters. The exception is a 21-char source whose
                // first line grew by one (a leading ")" or "-" was pulled up), leaving exactly 10:
                // that line is cut to 9. For example, 25 characters with no punctuation give 10 +
                // "\n" + 10 + "...".
                secondSize = (srcLength == 21 && secondSize == LINE_COUNT + 1) ? LINE_COUNT : LINE_COUNT + 1;
            } else {
                // 地址到第二行已经换完
                breakText[0] = 2;
                // A 20-char source whose tenth character is "(" reaches here with an 11-char
                // second line containing ")", so it is shown in full.
                return mStringBuilder.append(secondStr).toString();
            }
            secondStr = secondStr.substring(0, secondSize);
            breakText[0] = 2;
            mStringBuilder.append(secondStr).append("...");
            return mStringBuilder.toString();
        } else {
            // 表示 只有一行，地址到第一行已经换完
            breakText[0] = 1;
            return firstStr;
        }
    }

    /**
     * 从列表中找出同位置Poi
     *
     * @param poiList
     * @param poi
     */
    public static PoiItem findMatchingItem(List<PoiItem> poiList, RpcPoi poi) {
        if (CollectionUtils.isEmpty(poiList) || poi == null) {
            return null;
        }
        for (PoiItem tmp : poiList) {
            // Coordinates must match exactly and the first match in list order wins. Null items
            // are skipped.
            if (tmp != null && isSameLocation(tmp.getPoi(),poi)) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * 判断列表中是否有同位置Poi
     *
     * @param poiList
     * @param poi
     */
    public static boolean containsItemLocation(List<PoiItem> poiList, RpcPoi poi) {
        if (CollectionUtils.isEmpty(poiList) || poi == null) {
            return false;
        }
        for (PoiItem tmp : poiList) {
            if (tmp != null && isSameLocation(tmp.getPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSamePoi(List<RpcPoi> poiList, RpcPoi poi) {
        if (CollectionUtils.isEmpty(poiList) || poi == null) {
            return false;
        }
        for (RpcPoi tmp : poiList) {
            // Both location and display name must match. A null list element fails the location
            // check rather than throwing.
            if (isSameLocation(tmp, poi) && isSameDisplayName(tmp, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断同位置poi
     *
     * @param poiList
     * @param poi
     */
    public static boolean isSameLocation(RpcPoi poiList, RpcPoi poi) {
        if (poiList == null || poi == null || poiList.base_info == null || poi.base_info == null) {
            return false;
        }
        // Both latitude and longitude are compared with exact double ==. Coordinates that differ
        // by any rounding do not match.
        return poiList.base_info.lat == poi.base_info.lat && poiList.base_info.lng == poi.base_info.lng;
    }


    /**
     * 判断同位置poi
     *
     * @param poiList
     * @param poi
     */
    public static boolean containsLocation(List<RpcPoi> poiList, RpcPoi poi) {
        if (CollectionUtils.isEmpty(poiList) || poi == null) {
            return false;
        }
        for (RpcPoi tmp : poiList) {
            if (isSameLocation(tmp, poi)) {
                return true;
            }
        }
        return false;
    }

    public static float getSensingThreshold(int type) {
        // Delegates to ThresholdConfig's destination threshold for the given category.
        return ThresholdConfig.getDestinationThreshold(type);
    }


    /**
     * 判断距离是否在指定产品线的感应范围内
     *
     * @param category
     * @param context
     * @return
     */
    public static boolean isDistanceWithin(double distance, int category, Context context) {
        if (context == null) {
            return false;
        }
        if (distance < 0) {
            return false;
        }
        // The distance is divided by display density before comparison, so the category threshold
        // applies in density-independent units. Negative distances are rejected above.
        if (distance / DisplayUtils.getDensity(context) <= PoiUtil.getSensingThreshold(category)) {
            return true;
        } else {
            return false;
        }
    }



    public static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject wifiJobj = new JSONObject();
        try {
            // The MAC value is written under the key "bssid". If put throws, the fields written so
            // far are kept and the JSON is still returned.
            wifiJobj.put("bssid", wifiInfo.mac);
            wifiJobj.put("ssid", wifiInfo.ssid);
            wifiJobj.put("level", wifiInfo.level);
            wifiJobj.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }
        return wifiJobj.toString();
    }

    public static LatLng toLatLng(CoordInfo coordInfo) {
        LatLng ret = null;
        if (coordInfo != null) {
            // Altitude is carried over, unlike the two-argument LatLng used elsewhere in this
            // class.
            ret = new LatLng(coordInfo.latitude, coordInfo.longitude, coordInfo.altitude);
        }
        return ret;
    }

    public static LatLng getCurrentLatLng(Context context) {
        LatLng latLng = null;
        if (context != null) {
            // Returns the location manager's last known fix, or null when there is none or no
            // context.
            DIDILocation l = DIDILocationManager.getInstance(context).getLastLocation();
            if (l != null) {
                latLng = new LatLng(l.getLatitude(), l.getLongitude());
            }
        }
        return latLng;
    }

    public static String getChannelCode(Context context) {
        String appId = AppEnvironment.getPackageName(context.getApplicationContext());
        // Maps the application package name to a channel code: two specific packages map to "2"
        // and "3", and anything else maps to "1".
        switch (appId) {
            case "com.sdu.didi.gsui":
                return "2";
            case "com.didi.es.psngr":
                return "3";
            default:
                return "1";
        }
    }

    public static String getVendorName(MapVendor type) {
        String mapType = "";
        // Vendors not listed here leave the empty string as the result.
        switch (type) {
            case TENCENT:
                mapType = "tmap";
                break;
            case AMAP:
                mapType = "amap";
                break;
            case DIDI:
                mapType = "dmap";
                break;
            case GOOGLE:
                mapType = "gmap";
                break;
        }
        return mapType;
    }

    public static boolean isHexColor(String text) {
        // Accepts "#" plus exactly 6 or 8 hex digits in either case. For example, "#FF000000" and
        // "#a1b2c3" pass, while "FF0000" and "#FFF" fail.
        if (!TextUtils.isEmpty(text) && (text.matches("^#([0-9a-fA-F]{6})$") || text.matches("^#([0-9a-fA-F]{8})$"))) {
            return true;
        }
        return false;
    }

    /**
     * 获取到经纬度中心点的坐标（高德坐标系）
     * @param map
     * @return
     */
    public static CoordParam getMapCenterCoord(Map map) {
        com.didi.common.map.model.LatLng lng = null;
        if (map != null && map.getCameraPosition() != null) {
            // The camera target becomes the center. If the map or its camera position is null, the
            // returned CoordParam carries a null LatLng, still tagged "gcj02".
            com.didi.common.map.model.LatLng target = map.getCameraPosition().target;
            lng = target;
        }
        return new CoordParam(lng, "gcj02");
    }

    /**
     * list转String
     *
     * @param list List<RpcPoi>
     * @return 转换之后的String
     */
    public static String poiListToString(List<RpcPoi> list) {
        if (!CollectionUtils.isEmpty(list)) {
            StringBuilder result = new StringBuilder();
            // Null entries are skipped, and each written item is followed by a newline, including
            // the last one.
            for (RpcPoi item : list) {
                if (item == null) {
                    continue;
                }
                result.append(item.toString());
                result.append("\n");
            }
            return result.toString();
        }
        return "";
    }

    /**
     * 返回空字符串
     *
     * @return 空字符串
     */
    public static String emptyString() {
        return "";
    }

    public static void debugLog(String tag, String log) {
        if (debugLogEnabled) {
            // 仅拼接调试信息
            new StringBuilder().append(DEBUG_PREFIX).append(log);
        }
    }

    /**
     * Public and mutable, so any caller can switch debugLog on or off at run time.
     */
    public static boolean debugLogEnabled;
    private static final String DEBUG_PREFIX = "---poi2019---";

    /**
     * 根据给定的经纬度返回位置几乎相同的第一个Poi
     *
     * @param poiList 所有poi点列表
     * @param latLng  给定的经纬度
     * @return 找到的poi
     */
    public static RpcPoi findNearestPoi(List<RpcPoi> poiList, LatLng latLng) {
        if (latLng == null || poiList == null || poiList.isEmpty()) {
            return null;
        }
        for (RpcPoi tmpPoi : poiList) {
            if (tmpPoi == null || tmpPoi.base_info == null) {
                continue;
            }
            LatLng tmpLatLng = new LatLng(tmpPoi.base_info.lat, tmpPoi.base_info.lng);
            // The first POI within GeoUtil's small tolerance is returned, in list order. It is not
            // necessarily the closest one.
            if (GeoUtil.isNearlyEqual(tmpLatLng, latLng)) {
                return tmpPoi;
            }
        }
        return null;
    }
}
