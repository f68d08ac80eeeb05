/*
 * Keeps a process-wide current page code, defines the integer page codes, and maps a request's
 * entrance type to a confirm-page name.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class PageCodeUtil {

    /**
     * Holds -1 until setCurrentPageCode or a direct write changes it. Because it is public and
     * static, every caller shares the same value.
     */
    public static int currentPageCode = -1;

    public static final int PAGE_CODE_START = 101;
    public static final int PAGE_CODE_CHECK = 102;
    public static final int PAGE_CODE_ORDER = 103;
    public static final int PAGE_CODE_AIRPORT = 104;

    public static final int PAGE_CODE_EXTRA_THREE = 105;
    public static final int PAGE_CODE_EXTRA_FOUR = 106;
    public static final int PAGE_CODE_EXTRA_FIVE = 107;

    /**
     * Return Poi Select Confirm Page.
     *
     * @param param Poi Select Request Param.
     * @return selected confirm page.
     */
    public static String resolveConfirmPage(PoiSelectParam param) {
        // The request's own confirmEntrancePage is the fallback, and types 1 to 4 override it; for
        // example, type 3 yields "orderblock". Type 0 or any other type returns the fallback
        // unchanged, and a null param throws NullPointerException.
        String confirmPage = param.confirmEntrancePage;
        switch (param.entranceDepartureConfirmPageType) {
            case 1:
                confirmPage = "startdestination";
                break;
            case 2:
                confirmPage = "checkpage";
                break;
            case 3:
                confirmPage = "orderblock";
                break;
            case 4:
                confirmPage = "airportpage";
                break;
        }
        return confirmPage;
    }

    public static int getCurrentPageCode() {
        return currentPageCode;
    }

    public static void setCurrentPageCode(int currentPageCode) {
        PageCodeUtil.currentPageCode = currentPageCode;
    }
}
