/*
 * Holds string keys for app page states and maps each listed key to a readable page label through
 * toPageLabel, which falls back to the none key for any key it does not list.
 */
package app.model2;

public class PageType {
    public static final String NONE = "none";

    public static final String PAGE_CRUISE = "page_cruise";

    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";

    public static final String SUG_PAGE = "sug_page"; // 文本搜索，SUG 页面

    public static final String MAIN_PAGE = "main_page"; // 首页

    public static final String REC_PAGE = "rec_page"; // 推荐页面

    public static final String POI_PAGE = "poi_page"; // 地点详情页面

    public static final String NAVI_PAGE = "navi_page"; // 导航页面

    public static final String SELF_DRIVING_REPORT = "self_driving_report"; // 驾驶报告

    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report"; // 导航报告

    public static final String PSNGER_MAIN = "psnger_main"; // 乘客首页

    /**
     * 转换为可读 title
     */
    public static String toPageLabel(String state) {
        // Starts as NONE, so any state not matched below, for example an unknown string, returns
        // "none".
        String label = NONE;
        // Switching on a String throws NullPointerException when state is null, so callers must
        // pass a non-null value.
        switch (state) {
            case MAIN_PAGE:
                label = "homepage";
                break;
            case REC_PAGE:
                label = "recommend";
                break;
            case SUG_PAGE:
                label = "textsearch";
                break;
            case POI_PAGE:
                label = "poi_detail";
                break;
            case SELF_DRIVING_REPORT:
                label = "driving_report";
                break;
            case NAVI_PAGE:
                label = "fullnavi";
                break;
            case PSNGER_MAIN:
                label = "sixfive_homepage";
                break;
            case SELF_NAVIGATION_REPORT:
                label = "navi_report";
                break;
            case SELF_NAVIGATION_QUICKSETTINGS:
                label = "quick_setting";
                break;
            // The cruise page is the one state whose label equals its own key, "page_cruise".
            case PAGE_CRUISE:
                label = PAGE_CRUISE;
                break;
        }
        return label;
    }
}
