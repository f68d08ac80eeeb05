/*
 * Top-level constants for a hybrid web module, with nothing here that acts on them. They cover the
 * cache directory and entry layout, offline event broadcast keys, tags naming where a resource
 * came from, size multipliers, string error codes and monitoring event names and attribute keys.
 */
package app.fusion

/**
 * Constants definition for Hybrid
 */
const val OFFLINE = 1
const val HYBRID_DIR: String = "fusioncache"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER: String = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE: String = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT: String = "1"
const val FUSION_OFFLINE_DEF_EVENT: String = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG: Int = 10023
/**
 * Entry indices 0 and 1 must stay below this count of 2.
 */
const val ENTRY_COUNT: Int = 2
const val ENTRY_BODY: Int = 1
const val ENTRY_METADATA: Int = 0
const val TRACE_ID_LENGTH: Int = 11
const val VERSION: Int = 202206
const val PRELOAD_TAG: String = "[PreLoadBackground]"

/**
 * With OFFLINE these hold the distinct values 1 to 5, so a new source needs an unused number.
 */
const val DISK: Int = 2
const val HTTP: Int = 3
const val SYSTEM: Int = 4
const val ACTIVE: Int = 5


const val WHITE_CHECKER: String = "whiteChecker"

const val WEB_DELEGATE: String = "webDelegate"

/**
 * This key is paired with the cache, offline or net value below to mark a response's source.
 */
const val FUSION_HEADER_KEY: String = "fusion_source"
const val FUSION_HEADER_ACCESS_ORIGIN: String = "Access-Control-Allow-Origin"
const val FUSION_HEADER_SOURCE_CACHE: String = "cache"

const val FUSION_HEADER_SOURCE_OFFLINE: String = "offline"

const val FUSION_HEADER_SOURCE_NET: String = "net"

/**
 * Multiplying a size by 0.1f keeps a tenth, so 100 MB gives 10 MB, while the low-memory 0.0f gives
 * 0 for any size.
 */
const val MAX_SIZE_MULTIPLIER = 0.1f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f
const val MAX_DIR_LEN_M: Int = 150

/**
 *ua
 */
const val FUSION_UA: String = "FusionKit/2.0.0"

const val WEB_ASSEMBLER : String = "webAssembler"

/**
 * debug monitor
 */
const val DEBUG_MONITOR_ENABLE : String = "webview_debug_monitor_enable"

const val FUSION_URL_SENSITIVE_KRY: String = "param_key"
const val FUSION_URL_SENSITIVE_VALUE: String = "param_value"

const val FUSION_URL_SENSITIVE_PARAM: String = "fusion_url_sensitive_param"

/**
 * These codes are strings, not integers, and run 400 to 403.
 */
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"
const val ERROR_CODE_NO_MODULE = "403"
/**
 * script template that fills window.FKMetrics on the page
 */
const val UPLOAD_JS: String = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""

/**
 * web monitor
 */
const val FUSION_WEB_PERFORMANCE_EVENT : String = "tech_fusion_web_performace"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
/**
 * This is an integer value, while the "from" key beneath it is a string.
 */
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
