/*
 * String constants naming the keys of the request parameter map that ParamsBuilder fills and
 * ParameterHelper returns. Interface fields are implicitly public static final, so each key is a
 * compile-time constant.
 */
package upgrade;

public interface ParamKeys {
    String params_imei = "imei";
    String params_lang = "lang";
    String params_uid = "uid";
    String params_channel = "channel";
    String params_os_type = "os_type";
    String params_version_code = "version_code";
    String params_version = "version";
    String params_network_type = "network_type";
    String params_app_name = "app_name";
    String params_model = "model";
    String params_os_version = "os_version";
    String params_pixels = "pixels";
    String params_cpu = "cpu";
    String params_cpuabi = "cpu_abi";
    String params_brand = "brand";
    String params_sdk_version = "sdk_version";
    String params_city_id = "city_id";
    String params_oid = "oid";
    String params_biz_name = "biz_name";
    String params_biz_id = "biz_id";
    /**
     * This is the only key that ParameterHelper writes itself. It is set to "1" or "0" on each
     * getParams call after init.
     */
    String params_immediately = "immediately";
    String google = "google";
}
