/*
 * Maps configuration strings such as 501 or 502 to a pairing of an AoeSDK model version and a TCN
 * engine number, and falls back to a default entry when nothing matches. getConfig walks a
 * semicolon-separated list and returns the first known key. getDefaultConfig supplies the fallback
 * from the shared, mutable configs map.
 */
package locsdk.vdr;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * TCN配置注册表
 * 负责管理TCN模型配置，支持版本切换
 */
public class TcnConfigRegistry {

    // TCN引擎版本常量
    public static final int TCN_ENGINE_0 = 0;
    public static final int TCN_ENGINE_1 = 1;
    public static final int TCN_ENGINE_2 = 2;
    public static final int TCN_ENGINE_3 = 3;
    public static final int TCN_ENGINE_4 = 4;

    // 默认配置键
    public static final String DEFAULT_CONFIG_KEY = "501";

    // 配置存储
    public static Map<String, TcnConfig> configs = new LinkedHashMap<>();

    static {
        // 默认配置：501 -> NINTH_MODEL
        configs.put(DEFAULT_CONFIG_KEY, new TcnConfig(AoeSDK.Version.NINTH_MODEL, TCN_ENGINE_3));
        // 502 -> TENTH_MODEL
        configs.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, TCN_ENGINE_4));
    }

    /**
     * 获取默认配置
     */
    public static TcnConfig getDefaultConfig() {
        TcnLogger.getInstance().log("use default tcn config !!!");
        // Falls back in order: first the 501 entry, then the first entry in insertion order (which
        // the LinkedHashMap keeps), then null when the map is empty. A log line is written on
        // every call.
        TcnConfig defaultConfig = configs.get(DEFAULT_CONFIG_KEY);
        if (defaultConfig != null) {
            return defaultConfig;
        }
        // 如果默认配置不存在，返回第一个配置
        for (Map.Entry<String, TcnConfig> entry : configs.entrySet()) {
            return entry.getValue();
        }
        return null;
    }

    /**
     * 根据配置字符串获取TCN配置
     * 支持格式：501, 502, 或者分号分隔的多个值（取第一个有效的）
     */
    public static TcnConfig getConfig(String configStr) {
        if (configStr == null) {
            return getDefaultConfig();
        }

        try {
            // 支持分号分隔，取第一个有效的
            String[] parts = configStr.split(";");
            // Keys are matched exactly and are not trimmed, so "600;502" returns the 502 entry but
            // " 502" matches nothing. A lone ";" splits to an empty array and "" splits to one
            // empty part, and both end at the default.
            if (parts == null || parts.length <= 0) {
                return getDefaultConfig();
            }

            for (String part : parts) {
                TcnConfig config = configs.get(part);
                if (config != null) {
                    return config;
                }
            }
        } catch (Exception e) {
            TcnLogger.getInstance().log("解析apollo Tcn 配置异常：" + e.getMessage());
        }

        return getDefaultConfig();
    }

    /**
     * TCN配置类
     */
    public static class TcnConfig {
        public AoeSDK.Version aoeVersion;      // AOE SDK版本
        public int tcnEngineVersion;           // TCN引擎版本

        public TcnConfig(AoeSDK.Version aoeVersion, int tcnEngineVersion) {
            this.aoeVersion = aoeVersion;
            this.tcnEngineVersion = tcnEngineVersion;
        }

        public AoeSDK.Version getAoeVersion() {
            return aoeVersion;
        }

        public int getTcnEngineVersion() {
            return tcnEngineVersion;
        }

        public boolean isInvalid() {
            // Neither entry added in the static block is invalid, since both carry a version and
            // have engines 3 and 4.
            return aoeVersion == null || tcnEngineVersion == -1;
        }

        @Override
        public String toString() {
            return "TCNConfig{" +
                    "aoeVersion=" + aoeVersion +
                    ", tcnEngineVersion=" + tcnEngineVersion +
                    '}';
        }
    }
}
