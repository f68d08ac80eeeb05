/*
 * Collects constants for location configuration: byte flags, int levels, kinds, types and codes,
 * interval counts, timeouts, string keys, JSON punctuation, model file names and short field keys.
 * Nearly every member is static final and carries no behavior. The four mutableTimeout fields are
 * static but not final, so they are shared across the process and any code can change them at
 * runtime. Several constants share one value, so a comparison by value cannot tell them apart.
 */
package app.location;

import android.text.format.DateUtils;

public class FlpConfigKeys {

    /**
     * The byte flags run from -1 to 4, and flagUnknown is the only negative one, so a check such
     * as flag >= flagZero excludes it.
     */
    public final static byte flagUnknown = -1;
    public final static byte flagZero = 0;
    public final static byte flagOne = 1;
    public final static byte flagTwo = 2;
    public final static byte flagThree = 3;
    public final static byte flagFour = 4;

    /**
     * enableExtra, strategyEnable, updateTunnelEnable, vdrFilterEnable, locationEnable,
     * qualityEnable, fusedMapEngineEnable and mmDistEnable all hold "enable", and equals() cannot
     * tell them apart.
     */
    public static final String enableExtra = "enable";

    public static final int countTwo = 2;

    public static final int countFive = 5;

    public static final int levelNone = 0;
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;

    public static final String timeMs = "time_ms";

    /**
     * The string value of each key is its identity. Renaming the constant leaves the key as it is,
     * but editing the text changes the key itself.
     */
    public static final String normalMinInterval = "normal_min_interval";

    public static final String normalMaxInterval = "normal_max_interval";

    public static final String failTimeInterval = "fail_time_interval";

    public static final String successTimeInterval = "success_time_interval";

    public static final String applyFusion = "apply_fusion";

    public static final String applyLoc = "apply_loc";

    public static final String applyVdr = "apply_vdr";

    public static final String strategyEnable = "enable";

    public static final String phoneType = "phone_type";

    public static final String vdrFilterBadGps = "didi_vdr_filter_bad_gps";

    public static final String fusionStrategy = "flpsdk_fusion_strategy";

    public static final String identifyTime = "identify_time";

    /**
     * Three numbered sets reuse the same values. kindA and kindB are 0 and 1, kindC and kindD are
     * again 0 and 1, and kindE to kindI run from 0 to 4, so kindA == kindC == kindE.
     */
    public static final int kindA = 0;
    public static final int kindB = 1;
    public static final int kindC = 0;
    public static final int kindD = 1;
    public static final int kindE = 0;
    public static final int kindF = 1;
    public static final int kindG = 2;
    public static final int kindH = 3;
    public static final int kindI = 4;

    public static final int typeZero = 0;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;

    /**
     * The codes run from 0 to 8 and from 11 to 16; no constant holds 9 or 10.
     */
    public static final int code0 = 0;
    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int code3 = 3;
    public static final int code4 = 4;
    public static final int code5 = 5;
    public static final int code6 = 6;
    public static final int code7 = 7;
    public static final int code8 = 8;
    public static final int code11 = 11;
    public static final int code12 = 12;
    public static final int code13 = 13;
    public static final int code14 = 14;
    public static final int code15 = 15;
    public static final int code16 = 16;

    /**
     * These are plain counts with no unit applied, unlike the timeouts built from DateUtils below.
     */
    public static final long shortInterval20 = 20L;
    public static final long shortInterval10 = 10L;

    /**
     * timeout14Hours is derived as 7200 × 7 = 50400, in the same unit as timeout2Hours. Neither
     * value is converted to milliseconds.
     */
    public static final long timeout2Hours = 7200L;
    public static final long timeout14Hours = timeout2Hours * 7L;


    /**
     * SECOND_IN_MILLIS is 1000, so this is 10000 ms. timeoutAlt10s holds the same value.
     */
    public static final long timeoutDefault10s = 10 * DateUtils.SECOND_IN_MILLIS;

    public static final long timeoutAlt10s = 10 * DateUtils.SECOND_IN_MILLIS;

    /**
     * 90 × 1000 = 90000 ms.
     */
    public static final long timeout90s = 90 * DateUtils.SECOND_IN_MILLIS;

    public static final String sampleTime = "sample_time";

    public static final String mapLocEnhanceExperiment = "map_loc_duid_locsdk_loc_enhance_experiment";

    public static final String filterGpsUsingBtLoc = "flpsdk_filter_gps_using_bt_loc";

    public static final String useBluetoothAbsoluteLoc = "flpsdk_use_bluetooth_absolute_loc";

    public static final String mapLocGnssExperiment2 = "map_loc_duid_locsdk_gnss_experiment2";

    public static final String useBtLocRelativeTime = "flpsdk_use_bt_loc_relative_time";

    public static final String findJammerLocation = "locsdk_find_jammer_location_v2";

    public static final String gnssShadeIdentify = "flpsdk_gnss_shade_identify";


    public static final String updateTunnelEnable = "enable";

    public static final String vdrB = "vdr_b";

    public static final String vdrBConf = "vdr_b_conf";

    /**
     * group2 further down holds the same "group" text.
     */
    public static final String group = "group";

    public static final String updateTunnel = "flpsdk_update_tunnel";

    public static final String elevatedRoadDetection = "vdrsdk_elevated_road_detaction";

    public static final String readFishbone = "flpsdk_read_fishbone";

    public static final String filterTunnelGpsWithoutSatellites = "flpsdk_filter_tunnel_gps_without_satellites";

    public static final String startBluetoothTransfer = "locsdk_start_bluetooth_transfer";

    /**
     * These are keys for a signal level and for the HDOP field of NMEA GGA sentences.
     */
    public static final String signalLevel = "didi_signal_level";
    public static final String nmeaGgaHdop = "didi_nmea_gga_hdop";

    public static final String uploadBtLocationStats = "flpsdk_upload_bluetooth_location_4_statistics";

    public static final String btLocSource = "didi_bt_loc_source";
    public static final String btLocElapsedRealtime = "didi_bt_loc_elapsed_realtime";

    public static final String nlpRequestConfigure = "flpsdk_nlp_request_configure";


    /**
     * These filter keys use upper-case text, unlike most keys here, and string keys compare
     * case-sensitively.
     */
    public static final String filterCountMax = "FILTER_COUNT_MAX";

    public static final String locLineCount = "LOC_LINE_COUNT";

    public static final String locLineAngleChangedMax = "LOC_LINE_ANGLE_CHANGED_MAX";

    public static final String filterAngleMax = "FILTER_ANGLE_MAX";

    public static final String filterHdopMax = "FILTER_HDOP_MAX";

    public static final String filterSpeedMax = "FILTER_SPEED_MAX";

    public static final String newBadGps = "flp_sdk_new_bad_gps";

    /**
     * Single-character strings for the JSON structural characters, ready for string concatenation.
     */
    public static final String closeBrace = "}";

    public static final String closeBracket = "]";

    public static final String openBrace = "{";

    public static final String openBracket = "[";

    public static final String colon = ":";

    public static final String comma = ",";

    public static final String gpsOutTunnel = "flp_sdk_gps_out_tunnel";

    public static final String vdrStatic = "vdr_static";

    public static final String fixSatelliteNum = "didi_fix_satellite_num";

    /**
     * The four GNSS keys share the "gnss_" prefix; the absolute and relative thresholds are
     * separate keys.
     */
    public static final String gnssAbsoluteThreshold = "gnss_absolute_threshold_value";
    public static final String gnssRelativeThreshold = "gnss_relative_threshold_value";
    public static final String gnssRelativeLineAngle = "gnss_relative_line_angle";
    public static final String gnssRelativeChangeInterval = "gnss_relative_change_interval";

    public static final String satNum = "nSatNum";
    public static final String continuousTunnelSatNum = "continuous_tunnel_nSatNum";
    public static final String vdrFilterEnable = "enable";

    public static final String locLostEskfOutputControl = "loc_lost_eskf_output_control";

    public static final String locationEnable = "enable";

    public static final String fusionMinInterval = "fusion_min_interval";

    public static final String fusionMaxInterval = "fusion_max_interval";

    public static final String qualityEnable = "enable";

    public static final String quality = "quality";

    public static final String stg = "stg";

    public static final String snr = "Snr";

    /**
     * Model file names, each a full name ending in ".model"; the numbers inside the names are part
     * of the literal text.
     */
    public static final String obsModel = "obs_flp4.model";

    public static final String rankLinkModel = "rank_link_v5.model";

    public static final String recallLinkModel = "recall_link_v4.model";

    public static final String gpsQualityModel = "gps_quality_flp4.model";

    public static final String fusedMapEngineEnable = "enable";

    public static final String useFusionLoc = "flpsdk_use_fusion_loc";

    public static final String requestApolloAb = "flpsdk_request_apollo_ab";

    public static final String vdrLocError = "vdr_loc_error";

    public static final String vdrLocInvalid = "vdr_loc_invalid";

    public static final String updateGpsError = "flp_update_gps_error";

    /**
     * Short keys. acc holds the text "acy", so the constant's name and its value differ.
     */
    public static final String gps = "gps";

    public static final String ts = "ts";

    public static final String lat = "lat";

    public static final String lon = "lon";

    public static final String spd = "spd";

    public static final String acc = "acy";

    public static final String dir = "dir";

    public static final String gnssInfoValidTime = "gnss_info_valid_time";

    public static final String noFusionByVdrAngle = "no_fusion_by_vdr_angle";

    public static final String noFusionByGpsBearing = "no_fusion_by_gps_bearing";

    public static final String noFusionByLinkDirection = "no_fusion_by_link_direction";

    public static final String fused = "fused";

    public static final String group2 = "group";

    public static final String isIntercept = "is_intercept";

    public static final String maxTraceTime = "max_trace_time";

    public static final String needSensorTrace = "is_need_sensor_trace";

    public static final String pushOmegaTimeBuffer = "push_omega_time_buffer";

    public static final String sensorTraceForTest = "flpsdk_sensor_trace_for_test";

    /**
     * Unlike the fields around them, these four are not final. Each starts as a count of seconds ×
     * 1000 (60000, 30000, 20000 and 10000 ms), and any assignment changes the value for every
     * reader in the process.
     */
    public static long mutableTimeout60s = 60 * DateUtils.SECOND_IN_MILLIS;

    public static long mutableTimeout30s = 30 * DateUtils.SECOND_IN_MILLIS;

    public static long mutableTimeout20s = 20 * DateUtils.SECOND_IN_MILLIS;

    public static long mutableTimeout10s = 10 * DateUtils.SECOND_IN_MILLIS;

    /**
     * Plain numbers with no unit applied. interval60Alt equals interval60, so the Alt suffix does
     * not change the value.
     */
    public static final long interval150 = 150;

    public static final long interval120 = 120;

    public static final long interval60 = 60;

    public static final long interval60Alt = 60;

    public static final long interval30 = 30;

    public static final long interval20Alt = 20;

    public static final long interval15 = 15;

    public static final long interval10Alt = 10;

    public static final String accLimit = "acc_limit";

    public static final String minInterval = "min_interval";

    public static final String mmDistEnable = "enable";

    public static final String mmDistLimit = "mm_dist_limit";

    public static final String netWorkStatusConfig = "flp_sdk_net_work_status_config";

    public static final String useLocExitingTunnel = "flp_use_loc_exiting_tunnel";

    public static final String v3StrategyDriver = "flp_sdk_v3_strategy_driver";

    public static final String pubEskfErrorCodeBt = "pub_eskf_error_code_bt";

    public static final String pubLocTimestampsNotAlignedBt = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";

    public static final String useLocInTunnel = "flp_use_loc_in_tunnel";

}
