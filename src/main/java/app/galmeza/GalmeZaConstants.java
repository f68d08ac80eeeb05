/*
 * Holds the shared codes and string keys for the third-party payment flow: status results, error
 * codes, parameter keys and version strings. The class only declares constants and has no
 * behaviour.
 */
package app.galmeza;

/**
 * 三方支付相关常量
 */
public class GalmeZaConstants {

    //----------------------------------------------------------
    // 结果码
    //----------------------------------------------------------

    public static final int RESULT_UNKNOWN = -1;

    /**
     * Status values skip 2, and STATUS_NONE (0) is distinct from RESULT_UNKNOWN (-1).
     */
    public static final int STATUS_NONE = 0;

    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_PENDING = 3;

    public static final int STATUS_FAILED = 4;

    //----------------------------------------------------------
    // 错误码
    //----------------------------------------------------------
    public static final int ERROR_UNKNOWN = -1;

    /**
     * ERROR_UNKNOWN shares -1 with RESULT_UNKNOWN, so a -1 can only be read correctly when you
     * know which field it came from.
     */
    public static final int ERROR_NOT_LOGGED_IN = -2;

    public static final int ERROR_INVALID_PARAM = -3;

    public static final int ERROR_NO_CARD = -4;

    public static final int ERROR_CODE_NEG_5 = -5;

    public static final int ERROR_CODE_NEG_6 = -6;

    public static final int ERROR_TIMEOUT = -7;

    public static final int ERROR_SERVICE_BUSY = -8;

    /**
     * This is the one positive error code, so a sign check alone does not tell errors apart from
     * statuses.
     */
    public static final int ERROR_CODE_VENDOR_UNAVAILABLE = 4001;

    //----------------------------------------------------------
    // 参数Key
    //----------------------------------------------------------

    public static final String KEY_PACKAGE_NAME = "packageName";

    public static final String KEY_VENDOR_PAY_NAME = "galmeZaName";

    public static final String KEY_VENDOR_PAY_STATUS = "galmeZaStatus";

    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "galmeZaAliasType";

    public static final String KEY_CARD_NUMBER = "cardNumber";

    public static final String KEY_ERROR_CODE = "errorCode";

    public static final String KEY_ERROR_DESC = "errorDesc";

    public static final String KEY_VENDOR_PAY_STATUS_FOR_BANK_APP = "galmeZaStatusForBankApp";

    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";

    public static final String KEY_INTERFACE_ID = "interfaceId";

    public static final String KEY_CALLBACK = "callback";

    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";

    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";

    /**
     * CODE_2 and CODE_36 are plain ints placed among the string keys.
     */
    public static final int CODE_2 = 2;

    public static final int CODE_36 = 36;

    //----------------------------------------------------------
    // 版本
    //----------------------------------------------------------

    public static final String VERSION_01_00_02 = "01.00.02";

    /**
     * All version strings have the same zero-padded width, so comparing them as strings orders
     * them the same way as comparing them as numbers.
     */
    public static final String VERSION_01_00_19 = "01.00.19";

    public static final String VERSION_01_00_31 = "01.00.31";

    public static final String VERSION_01_00_35 = "01.00.35";

    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";

    public static final String KEY_RESULT = "result";

    /**
     * SUCCESS_CODE has the same value as STATUS_NONE, so these two are not interchangeable as
     * flags.
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * This holds the same string as KEY_INTERFACE_ID, so both constants address the same map
     * entry.
     */
    public static final String KEY_INTERFACE_ID_2 = "interfaceId";

}
