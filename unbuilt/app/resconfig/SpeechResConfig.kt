/*
 * Reads speech detection resource settings from ApolloToggles, where one switch gates the feature
 * and its parameters carry a JSON download list and a tracking flag. getResList fetches the JSON
 * and deserializes it through a Gson TypeToken into DownloadModel objects, then logs the result.
 * Missing or malformed JSON yields an empty list.
 */
package app.resconfig

import android.text.TextUtils
import android.util.Log
import app.toggle.ApolloToggles
import app.toggle.JsonUtils
import app.toggle.ToggleLogger
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * 从Apollo获取语音相关的开关参数
 */
object SpeechResConfig {
    /**
     * 语音判停下载Res的主开关
     */
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"

    /**
     * 语音下载res列表的key
     */
    private const val KEY_RES_LIST = "resList"

    /**
     * 下载资源的上报和模型运行时埋点开关
     */
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    /**
     * 判停的下载资源的开关
     */
    fun isEnabled(): Boolean {
        return ApolloToggles.instance.isSwitchOn(SPEECH_RES_CONFIG)
    }

    /**
     * 获取配置的模型下载列表
     */
    fun getResList(): List<DownloadModel> {
        val json =
            ApolloToggles.instance.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, ResListDefaults.emptyJson())
        // The anonymous TypeToken subclass keeps the generic List<DownloadModel> type, which a
        // plain class literal would lose to erasure.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        val list = parseResList<DownloadModel>(json, type)
        ToggleLogger.info("download res list:$list")
        return list
    }

    /**
     * json转model
     */
    private fun <T> parseResList(json: String?, type: Type): List<T> {
        // A null or empty param returns an empty list without attempting to parse.
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }

        // Catching Throwable logs malformed JSON as an error and yields null instead of
        // propagating the failure.
        val list: List<T>? = try {
            JsonUtils.fromJson<List<T>>(json, type)
        } catch (t: Throwable) {
            ToggleLogger.error("config json error:${Log.getStackTraceString(t)}")
            null
        }

        // A null result, whether from a parse error or from fromJson itself, becomes an empty
        // list.
        return list ?: ArrayList()
    }

    /**
     * 是否开启模型下载的打点和运行时日志
     */
    fun isTrackEnabled(): Boolean {
        // The default 1 turns tracking on when the param is missing; reading it as a Number
        // accepts integer or floating forms, while 0 turns it off.
        return (ApolloToggles.instance
            .getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number).toInt() == 1
    }
}
