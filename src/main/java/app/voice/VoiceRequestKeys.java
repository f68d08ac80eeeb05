/*
 * String keys for request parameter maps, a key for VAD configuration, and three integer modes.
 */
package app.voice;

/**
 * 语音大脑请求相关的常量
 */

public class VoiceRequestKeys {

    public static final String USE_MIC_KEY = "useMic";
    public static final String SAMPLE_KEY = "sample";
    public static final String URL_KEY = "url";
    public static final String PID_KEY = "pid";

    public static final String XTYPE_KEY = "xtype";
    public static final String PARAM_11_KEY = "param_11";
    public static final String APP_PARAM_KEY = "app_param";
    public static final String TYPE_KEY = "type";
    public static final String ORDER_ID_KEY = "order_id";

    public static final String VAD_CONFIG_KEY = "vadConfig";

    /**
     * Modes run from 0 to 2, and 0 is the default.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_BASIC = 1;
    public static final int MODE_EXTENDED = 2;

}
