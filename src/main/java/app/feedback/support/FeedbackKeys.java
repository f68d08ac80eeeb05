/*
 * Holds the string constants used as field names in feedback data, plus a log tag, a file provider
 * authority suffix and a charset name.
 */
package app.feedback.support;

public class FeedbackKeys {

    public static final String omegaSdkTag = "omegasdk";

    /**
     * 机器ID
     */
    public static final String machineId = "mi";

    /**
     * 发送消息ID
     */
    public static final String msgId = "msgid";

    /**
     * 用户ID
     */
    public static final String userId = "uid";

    public static final String bizFlag = "b";

    /**
     * 城市ID
     */
    public static final String cityId = "cityId";

    /**
     * app标识
     */
    public static final String appName = "an";

    /**
     * 平台类型
     */
    public static final String platformType = "pt";

    /**
     * app版本名称
     */
    public static final String appVersionName = "avn";

    /**
     * app版本号
     */
    public static final String appVersion = "av";

    /**
     * 国家码
     */
    public static final String countryCode = "pcc";

    /**
     * 网络类型
     */
    public static final String networkType = "nt";

    /**
     * 系统版本名称
     */
    public static final String osVersionName = "ovn";

    /**
     * 系统版本号
     */
    public static final String osVersionCode = "ov";

    /**
     * 操作系统类型
     */
    public static final String osType = "ot";

    /**
     * 模式
     */
    public static final String mode = "m";

    /**
     * sim运营商
     */
    public static final String carrier = "carrier";

    /**
     * IMSI 国际移动用户识别码
     */
    public static final String imsi = "imsi";

    /**
     * Distinct from sequence below: "f_seq" and "seq" are separate keys and can both appear in one
     * payload.
     */
    public static final String fileSeq = "f_seq";

    public static final String screenshotSize = "ss";

    public static final String huiduidKey = "huiduid";

    /**
     * 自定义数据
     */
    public static final String customInfo = "custom_info";

    public static final String lang = "lang";

    public static final String logcatKey = "logcat";

    public static final String screenshots = "screenshots";

    public static final String sequence = "seq";

    /**
     * objectId and orderId share the value "oid", so a map that is filled under both names keeps
     * only the value written last.
     */
    public static final String objectId = "oid";

    public static final String orderId = "oid";

    public static final String channelCode = "ccc";

    public static final String requestId = "rid";

    /**
     * Begins with a dot, so it is meant to be appended to another string rather than used as a
     * complete authority on its own.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";

    public static final String serviceInfo = "si";

    public static final String serviceMessageId = "smi";

    public static final String businessId = "businessId";

    public static final String debugFlag = "isDebug";

    public static final String navigationTag = "nav";

    /**
     * A charset name in the form accepted by String.getBytes(String) and URLEncoder.encode(String,
     * String).
     */
    public static final String charsetUtf8 = "UTF-8";

}
