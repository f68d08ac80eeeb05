/*
 * Holds the upgrade SDK's process-wide settings as static fields. Small provider interfaces supply
 * values the host app may change at runtime, such as token, phone, user id, location, city,
 * business id and name, language and notification text; plain statics hold fixed settings such as
 * version, channel and log options. Every field is static and mutable, so whatever the host app
 * assigns is shared by every reader in the process, and each provider stays null until it is
 * assigned.
 */
package com.didichuxing.upgrade.sdk;

import a50.SdkParams;

import androidx.annotation.NonNull;

import java.util.Map;

public class UpgradeConfig {

    public interface IGetDidiToken {
        String getDidiToken();
    }

    public interface IGetPhone {
        String getPhone();
    }

    public interface IGetLanguage {
        String getLanguage();
    }

    public interface IGetUid {
        String getDidiPassengerUid();
    }

    public interface IGetLatitude {
        String getLatitude();
    }

    public interface IGetLongitude {
        String getLongitude();
    }

    public interface IGetCityId {
        String getCityId();
    }

    /**
     * Unlike the other providers, which return strings, this one returns the business id as an
     * int.
     */
    public interface IGetBusinessId {
        int getBusinessId();
    }

    /**
     * Supplies the title, content, icon resource id and button text for a notification as a single
     * provider, so all four values come from the same object.
     */
    public interface IGetNotifyParams {
        @NonNull
        String getTitle();

        @NonNull
        String getContent();

        @NonNull
        int getIconId();

        @NonNull
        String getButtonText();
    }

    public interface IGetBusinessName {
        String getBusinessName();
    }

    /**
     * Starts at 0 until the host app sets it.
     */
    public static double mapScale = 0;

    public static IGetPhone phoneProvider;

    public static IGetDidiToken didiTokenProvider;

    public static IGetUid uidProvider;

    public static IGetLongitude longitudeProvider;

    public static IGetLatitude latitudeProvider;

    /**
     * 城市id
     */
    public static IGetCityId cityIdProvider;

    /**
     * 业务id
     */
    public static IGetBusinessId businessIdProvider;

    /**
     * 通知栏参数
     */
    public static IGetNotifyParams notifyParams;

    /**
     * 业务名称
     */
    public static IGetBusinessName businessNameProvider;

    /**
     * 三方header
     */
    public static Map<String, String> extraHeaders;

    /**
     * 版本名
     */
    public static String appVersion = "";

    /**
     * 是否输出SDK调试log日志
     */
    public static boolean debugEnabled = false;

    /**
     * APP渠道号
     */
    public static String channel = "";

    /**
     * SDK日志级别
     */
    public static int logLevel = 2;

    /**
     * 多语言信息
     */
    public static IGetLanguage languageProvider;

    /**
     * SDK初始化参数
     */
    public static SdkParams sdkParams;
}
