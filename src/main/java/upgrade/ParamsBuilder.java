/*
 * Gathers upgrade request parameters into a map supplied by the caller. addAppInfo and
 * addDeviceInfo write values read through SystemUtil, NetworkUtil and OidManager. fillParams then
 * layers UpgradeConfig providers and fields on top. ParameterHelper runs them in that order, so
 * later writes win for the same key. For example, a non-empty UpgradeConfig.appVersion replaces
 * the package version name.
 */
package upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;
import com.didichuxing.upgrade.sdk.UpgradeConfig.IGetBusinessName;
import com.didichuxing.upgrade.sdk.UpgradeConfig.IGetCityId;
import com.didichuxing.upgrade.sdk.UpgradeConfig.IGetLanguage;
import com.didichuxing.upgrade.sdk.UpgradeConfig.IGetUid;

import java.util.Map;

import app.upgrade.UpgradeBuildConfig;
import identity.OidManager;
import util.NetworkUtil;
import util.SystemUtil;

public class ParamsBuilder {

    /**
     * {@link ParamKeys}
     */
    public void fillParams(Map<String, String> map) {
        // Fill order matters: extra headers go in after city, uid and lang, so they overwrite
        // those keys, while biz name, biz id, version and channel go in later and overwrite the headers.
        IGetCityId cityIdObj = UpgradeConfig.cityIdProvider;
        // Each provider is optional. A null provider leaves any earlier value for its key in place
        // rather than removing it.
        if (cityIdObj != null) {
            map.put(ParamKeys.params_city_id, cityIdObj.getCityId());
        }
        IGetUid uidObj = UpgradeConfig.uidProvider;
        if (uidObj != null) {
            map.put(ParamKeys.params_uid, uidObj.getDidiPassengerUid());
        }
        IGetLanguage languageObj = UpgradeConfig.languageProvider;
        if (languageObj != null) {
            map.put(ParamKeys.params_lang, languageObj.getLanguage());
        }
        Map<String, String> extraHeaders = UpgradeConfig.extraHeaders;
        // Null or empty maps are skipped. Any key in extraHeaders enters the map, including keys
        // not listed in ParamKeys.
        if (extraHeaders != null && extraHeaders.size() > 0) {
            map.putAll(extraHeaders);
        }
        IGetBusinessName bizObj = UpgradeConfig.businessNameProvider;
        if (bizObj != null) {
            map.put(ParamKeys.params_biz_name, bizObj.getBusinessName());
        }
        if (UpgradeConfig.businessIdProvider != null) {
            // Concatenating with "" stores the business id in its string form, e.g. 12 becomes
            // "12".
            map.put(ParamKeys.params_biz_id, UpgradeConfig.businessIdProvider.getBusinessId() + "");
        }
        if (!TextUtils.isEmpty(UpgradeConfig.appVersion)) {
            // The app version replaces the one read from the package, only when it is neither
            // null nor empty.
            map.put(ParamKeys.params_version, UpgradeConfig.appVersion);
        }
        // Channel has no package-derived value. It comes only from extraHeaders or from this
        // non-empty config field, which takes precedence.
        if (!TextUtils.isEmpty(UpgradeConfig.channel)) {
            map.put(ParamKeys.params_channel, UpgradeConfig.channel);
        }
    }

    /**
     * ctx is not read. sdk_version comes from UpgradeBuildConfig.VERSION_NAME, while os_version
     * comes from SystemUtil.
     */
    public void addDeviceInfo(Context ctx, Map<String, String> param) {
        param.put(ParamKeys.params_model, SystemUtil.getModel());
        param.put(ParamKeys.params_os_version, SystemUtil.getOsVersion());
        param.put(ParamKeys.params_pixels, SystemUtil.getPixels());
        param.put(ParamKeys.params_cpu, SystemUtil.getCpu());
        param.put(ParamKeys.params_cpuabi, SystemUtil.getCpuAbi());
        param.put(ParamKeys.params_brand, SystemUtil.getBrand());
        param.put(ParamKeys.params_sdk_version, UpgradeBuildConfig.VERSION_NAME);
    }

    public void addAppInfo(Context ctx, Map<String, String> param) {
        param.put(ParamKeys.params_os_type, "android");
        // String.valueOf stores the version code as its decimal text, e.g. 42 becomes "42".
        param.put(ParamKeys.params_version_code, String.valueOf(SystemUtil.getVersionCode()));
        param.put(ParamKeys.params_version, SystemUtil.getVersionName());
        param.put(ParamKeys.params_network_type, NetworkUtil.getNetworkType());
        param.put(ParamKeys.params_app_name, SystemUtil.getAppName());
        param.put(ParamKeys.params_oid, OidManager.getInstance().getOid());
        // uid is set here too, so it is present before fillParams. fillParams asks the provider
        // again and overwrites it.
        IGetUid uidObj = UpgradeConfig.uidProvider;
        if (uidObj != null) {
            param.put(ParamKeys.params_uid, uidObj.getDidiPassengerUid());
        }
    }
}
