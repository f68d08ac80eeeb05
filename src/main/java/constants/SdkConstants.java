package constants;

/**
 * Shared compile-time constants: string keys for bundle or map entries, negative error codes, a
 * few positive codes, type numbers 0 to 4, and version strings. Since every field is static final
 * and initialised with a constant, the compiler inlines the values into the classes that use them,
 * so changing one here requires rebuilding those callers too.
 */
public class SdkConstants {


    public static final String KEY_MAX_CARD_NUM_REACHED = "maxCardNumReached";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_ERROR_DESC = "errorDesc";

    /**
     * Each ERROR_CODE_n holds -n, and together they cover -1 through -15, so the name gives the
     * value; INVALID_CODE and ERROR_CODE_1 both equal -1 and cannot be told apart by value.
     */
    public static final int ERROR_CODE_15 = -15;
    public static final int ERROR_CODE_8 = -8;
    public static final int ERROR_CODE_12 = -12;
    public static final int ERROR_CODE_14 = -14;
    public static final int ERROR_CODE_7 = -7;
    public static final int INVALID_CODE = -1;
    public static final int ERROR_CODE_10 = -10;
    public static final int ERROR_CODE_11 = -11;
    public static final int ERROR_CODE_4 = -4;
    public static final int ERROR_CODE_9 = -9;
    public static final int ERROR_CODE_5 = -5;
    public static final int ERROR_CODE_2 = -2;
    public static final int CODE_79 = 79;
    public static final int ERROR_CODE_13 = -13;
    public static final String KEY_VENDOR_PAY_STATUS_FROM_VENDOR = "galmeZaStatusFromVendor";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "galmeZaAliasType";
    /**
     * Every version string has the fixed form two digits, dot, two digits, dot, two digits, so
     * plain string comparison orders them the same as their numbers, for example "01.00.17" sorts
     * before "01.00.53".
     */
    public static final String VERSION_01_00_56 = "01.00.56";

    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    /**
     * TYPE_0 equals RESULT_SUCCESS, both being 0, so one switch statement cannot carry both as
     * separate case labels without a duplicate-label compile error.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int RESULT_SUCCESS = 0;
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    /**
     * Marked deprecated, so the compiler warns wherever this key is used.
     */
    @Deprecated
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final int ERROR_CODE_1 = -1;
    public static final String KEY_RESULT_CODE = "resultCode";
    public static final String KEY_RESULT = "result";
    public static final String KEY_VENDOR_PAY_NAME = "galmeZaName";
    @Deprecated
    public static final String KEY_CALLBACK = "callback";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final int ERROR_CODE_3 = -3;
    /**
     * Holds the same string as KEY_INTERFACE_ID, so reading or writing through either name reaches
     * the same map entry or extra.
     */
    public static final String EXTRA_INTERFACE_ID = "interfaceId";
    public static final int ERROR_CODE_6 = -6;
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_NFC_ENABLE = "nfcEnable";
    public static final String KEY_SE_MANUFACTURER = "seManufacturer";
    public static final int CODE_4001 = 4001;
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String KEY_IS_CREATE_SSD = "isCreateSSD";
    @Deprecated
    public static final String KEY_VENDOR_PAY_STATUS = "galmeZaStatus";
    public static final String VERSION_01_00_11 = "01.00.11";

}
