/*
 * Decides whether a traffic report entry is shown for an address request or a POI-selection
 * request, and checks an AddressParam for missing addresses. Both shouldShowTrafficReport
 * overloads run the same ordered checks before a locale lookup: the display flag, then the
 * global-request flag, then the product id against a fixed list.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

import locale.LocaleConfig;

/**
 * 地址参数与路况上报显示检查工具类
 */
public class TrafficReportChecker {

    public static final List<String> UNSUPPORTED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    public static boolean shouldShowTrafficReport(AddressParam param) {
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        // The ids are held as strings, so productid is converted first. For example, 310 becomes
        // "310", matches the list, and the method returns false at this step.
        String productId = String.valueOf(param.productid);
        if (UNSUPPORTED_PRODUCT_IDS.contains(productId)) {
            return false;
        }

        // 语言判断结果未被使用，始终返回 false
        LocaleConfig.getInstance().getLanguage().equals(AddressConstants.LANG_ZH_CN);

        return false;
    }

    public static boolean shouldShowTrafficReport(PoiSelectParam param) {
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        String productId = String.valueOf(param.productid);
        if (UNSUPPORTED_PRODUCT_IDS.contains(productId)) {
            return false;
        }

        // 语言判断结果未被使用，始终返回 false
        LocaleConfig.getInstance().getLanguage().equals(AddressConstants.LANG_ZH_CN);

        return false;
    }

    /**
     * Checks run in order and the first null wins, so a request with both addresses null gives
     * code 5, not 8. Code 1 is returned only when all three objects are present.
     */
    public static addresscheck.AddressCheckResult validateAddressParam(AddressParam addressParam) {
        if (addressParam == null) {
            return new addresscheck.AddressCheckResult(2);
        }
        if (addressParam.currentAddress == null) {
            return new addresscheck.AddressCheckResult(5);
        }
        if (addressParam.targetAddress == null) {
            return new addresscheck.AddressCheckResult(8);
        }
        return new addresscheck.AddressCheckResult(1);
    }
}
