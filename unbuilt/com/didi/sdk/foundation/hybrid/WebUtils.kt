/*
 * Rewrites H5 page URLs and bridge parameter maps according to remotely configured remove and add
 * lists, and reports page loads when a toggle allows it. A single lazily created instance
 * registers a listener whose callback, loadConfig, reads two experiments. The web one is kept as
 * JSON text for later URL matching, and the bridge one is parsed at once into lists. processUrl
 * matches the stored JSON against the URL's host and path, fills the web lists and hands them to
 * applyQueryConfig, while applyParamsConfig applies the bridge lists to a caller's map. Both gates
 * stay false until the listener has fired.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import com.google.gson.Gson
import hybrid.HybridReporter

class WebUtils private constructor() {

    companion object {

        /**
         * Field name read from both experiments; its value is the JSON text holding the remove and
         * add rules.
         */
        private const val DRIVER_H5_PARAMS_REPORT_KEY_CONFIG = "config"

        /**
         * h5触发预加载
         */
        const val H5_PRE_LOAD = 1

        /**
         * h5触发加载
         */
        const val H5_HAS_LOAD = 0

        @JvmStatic
        val instance: WebUtils by  lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebUtils()
        }

        @JvmStatic
        fun reportHasLoad(url: String?) {
            sendReport(url, H5_HAS_LOAD)
        }

        @JvmStatic
        fun reportPreLoad(url: String?) {
            sendReport(url, H5_PRE_LOAD)
        }

        @JvmStatic
        fun isUriAllowed(uris: Array<Uri>?): Boolean {
            // uris 为空时，仅在非 Android 9 的小米设备上放行
            return (uris != null && uris.isNotEmpty()) || !isXiaomiAndroid9()
        }

        // 是否为 Android 9 的小米设备
        private fun isXiaomiAndroid9(): Boolean =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P && "Xiaomi" == Build.BRAND

        private fun applyQueryConfig(webRemoveConfig: List<String>?, webAddConfig: List<String>?, url: String?): String? {
            val originalUri = runCatching {
                Uri.parse(url)
            }.getOrNull() ?: return url
            val originalQueryDelete = mutableListOf<String>().apply {
                webRemoveConfig?.let { addAll(it) }
            }
            val originalQueryAdd = mutableListOf<String>().apply {
                webAddConfig?.let { addAll(it) }
            }
            val uriBuilder = originalUri.buildUpon()
            if (originalQueryDelete.isNotEmpty()) {
                val queryNames = originalUri.queryParameterNames
                // The query is cleared and the kept names are re-added one by one, since the
                // builder cannot drop a single name; getQueryParameter supplies only the first
                // value of each name.
                uriBuilder.clearQuery()
                queryNames.forEach { name ->
                    if (!originalQueryDelete.contains(name)) {
                        uriBuilder.appendQueryParameter(name, originalUri.getQueryParameter(name))
                    }
                }
            }
            if (originalQueryAdd.isNotEmpty()) {
                originalQueryAdd.distinct().forEach { key ->
                    val queryNames = originalUri.queryParameterNames
                    queryNames.find {
                        it == key
                    }?.let {
                        // 跟随config配置透传，如果 参数 已存在则不覆盖
                    } ?: run {
                        // 参数不存在
                        when (key) {
                            "lat" -> {
                                LocationProvider.getInstance().lat?.let {
                                    uriBuilder.appendQueryParameter(key, "$it")
                                }
                            }
                            "lng" -> {
                                LocationProvider.getInstance().lng?.let {
                                    uriBuilder.appendQueryParameter(key, "$it")
                                }
                            }
                        }
                    }
                }
            }
            return uriBuilder.build().toString()
        }

        @JvmStatic
        private fun sendReport(url: String?, type: Int) {
            // Reports go out only when the remote toggle exists and allows it and url is http or
            // https; the host and path are split out for the reporter.
            val toggle: IToggle? = Apollo.getToggle("hhdriver_h5_common_params_report")
            if (toggle != null && toggle.allow() && URLUtil.isNetworkUrl(url)) {
                val uri = Uri.parse(url)
                HybridReporter.report(type, uri.host, uri.path, HybridModel.buildCommonParams(url))
            }
        }
    }

    /**
     * Set by loadConfig from whether the web experiment is enabled; false until the config
     * listener first fires.
     */
    private var isAllow = false

    private var isBridgeAllow = false

    /**
     * Raw JSON text, left unparsed until a URL needs matching; its keys are match strings as built
     * by buildMatchKeys and its values are rule objects.
     */
    private var webConfig: String? = null

    private var webRemoveConfig: List<String>? = null

    private var webAddConfig: List<String>? = null

    private var bridgeAddConfig: List<String>? = null

    private var bridgeRemoveConfig: List<String>? = null

    init {
        HybridSpiDepsApi.registry.addListener("hhdriver_h5_params_config", object : HybridSpiDepsApi.ConfigListener {
            override fun onChanged() {
                loadConfig()
            }
        })
    }

    /**
     * Returns url unchanged unless the web experiment is on and url is a network URL; otherwise
     * the web lists are refreshed for this url before the query is rewritten, so they hold the
     * rules of the last processed url.
     */
    fun processUrl(url: String?): String? {
        var targetUrl = url
        if (isAllow && URLUtil.isNetworkUrl(url)) {
            parseWebConfig(url)
            targetUrl = applyQueryConfig(webRemoveConfig, webAddConfig, targetUrl)
        }
        return targetUrl
    }

    /**
     * 参数配置
     */
    fun applyParamsConfig(params: HashMap<String, Any?>): HashMap<String, Any?> {
        // Edits params in place and returns the same map. Removed keys stay in the map but are
        // blanked: Int, Float and Double become Int 0, String becomes empty, and anything else
        // becomes null.
        if (isBridgeAllow) {
            bridgeRemoveConfig?.let {
                it.forEach { key ->
                    if (params.containsKey(key)) {
                        when (params[key]) {
                            is Int -> {
                                params[key] = 0
                            }
                            is String -> {
                                params[key] = ""
                            }
                            is Float -> {
                                params[key] = 0
                            }
                            is Double -> {
                                params[key] = 0
                            }
                            else -> {
                                params[key] = null
                            }
                        }
                    }
                }
            }

            // Unlike the URL path, lat and lng here overwrite any existing value and are stored as
            // strings, so 30.1 becomes "30.1".
            bridgeAddConfig?.takeIf {
                it.isNotEmpty()
            }?.let {
                it.forEach { key ->
                    val value = when (key) {
                        "lat" -> {
                            LocationProvider.getInstance().lat
                        }
                        "lng" -> {
                            LocationProvider.getInstance().lng
                        }
                        else -> {
                            null
                        }
                    }
                    value?.let {
                        params[key] = value.toString()
                    }
                }
            }
        }
        return params
    }

    /**
     * 构建匹配关系
     */
    private fun buildMatchKeys(uri: Uri): ArrayList<String?> {
        // Keys in priority order, most specific first: for h.com/p/q the list is h.com/p/q, then
        // h.com, then the wildcard.
        val matchStrList = ArrayList<String?>()
        matchStrList.add(uri.authority + uri.path)
        matchStrList.add(uri.authority)
        matchStrList.add("*")
        return matchStrList
    }

    private fun loadConfig() {
        val config = HybridSpiDepsApi.registry.findExperiment("hhdriver_h5_params_config")
        // A disabled or absent experiment clears the gate but leaves the previous webConfig in
        // place.
        val experiment = config.takeIf { it.isEnabled() }?.getExperiment()
        isAllow = experiment != null
        if (experiment != null) {
            webConfig = experiment.getString(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: ""
        }

        val bridgeConfig = HybridSpiDepsApi.registry.findExperiment("hhdriver_h5_bridge_params")
        val bridgeExperiment = bridgeConfig.takeIf { it.isEnabled() }?.getExperiment()
        isBridgeAllow = bridgeExperiment != null
        if (bridgeExperiment != null) {
            // Bridge rules are parsed now, unlike web rules, because they do not depend on a URL.
            parseBridgeConfig(bridgeExperiment.getString(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: "")
        }
    }

    private fun parseWebConfig(url: String?) {
        val matchedConfig = matchConfig(url)
        // When no rule matches or webConfig fails to parse, matchConfig yields the text null,
        // which is not empty, so Gson returns a null handle and both lists become null.
        if (!TextUtils.isEmpty(matchedConfig)) {
            val handle = Gson().fromJson(matchedConfig, WebParamHandled::class.java)
            webRemoveConfig = handle?.removeConfig
            webAddConfig = handle?.addConfig
        }
    }

    private fun matchConfig(url: String?): String {
        var matchData: JSONObject?
        matchData = try {
            JSON.parseObject(webConfig)
        } catch (ignore: Exception) {
            null
        }
        // Walks the match keys in order and stops at the first one present in the config, so a
        // host-plus-path rule beats a host rule, which beats the wildcard.
        matchData?.let { data ->
            var matchedKey = ""
            val configKeys = buildMatchKeys(Uri.parse(url))
            run lit@ {
                configKeys.forEach { key ->
                    data.keys.forEach { configKey ->
                        if (key == configKey) {
                            matchedKey = configKey
                        }
                    }
                    if (matchedKey.isNotEmpty()) return@lit
                }
            }
            // With no match, matchedKey stays empty, and a missing or non-object value leaves
            // matchData null.
            matchData = ((data.get(matchedKey)) as? JSONObject)
        }
        return (matchData).toString()
    }

    private fun parseBridgeConfig(config: String?) {
        // An empty config leaves the previous bridge lists untouched.
        if (!TextUtils.isEmpty(config)) {
            val handle = Gson().fromJson(config, WebParamHandled::class.java)
            bridgeRemoveConfig = handle?.removeConfig
            bridgeAddConfig = handle?.addConfig
        }
    }

    /**
     * 位置信息参数
     */
    private var LocationConfig: MutableList<String>? = mutableListOf("lat", "lng")
}
