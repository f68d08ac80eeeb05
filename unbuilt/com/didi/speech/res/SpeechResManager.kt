/*
 * Hands out speech assistant and TTS resource records from a cached store, and asks the download
 * manager to fetch a record's file when it is missing on disk. One lazily created instance is
 * shared. initSpeechRes sets up the cache store, then the download manager, then starts the
 * download service. Each getter times its lookup and logs the elapsed milliseconds under the
 * resource type.
 */
package com.didi.speech.res

import android.content.Context
import logging.TimingLogger
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {

    companion object {
        /**
         * Built on first access; Kotlin's default lazy mode is synchronized, so concurrent callers
         * get the same instance.
         */
        val instance: SpeechResManager by lazy {
            SpeechResManager()
        }
    }

    private lateinit var appContext: Context

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        val assistantRes = SpeechResSP.instance.getAssistantRes(resType)
        // The record is returned whether or not its file exists, so callers may get a path that is
        // not on disk yet; with needDownload false, a missing file is left missing.
        if (!File(assistantRes.path).exists() && needDownload) {
            SpeechResDownloadManager.instance.download(resType)
        }
        val end = System.currentTimeMillis()
        TimingLogger.log("$resType: get assistant res cost:${end - start}")
        return assistantRes
    }

    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        val ttsRes = SpeechResSP.instance.getTTSRes(resType)
        // Same rule as the assistant getter: a missing TTS file only triggers a download when
        // needDownload is true.
        if (!File(ttsRes.path).exists() && needDownload) {
            SpeechResDownloadManager.instance.download(resType)
        }
        val end = System.currentTimeMillis()
        TimingLogger.log("$resType: get tts res cost:${end - start}")
        return ttsRes
    }

    fun initSpeechRes(context: Context) {
        appContext = context.applicationContext
        // Turns timing logs on before the cache setup, so the init message below can be written.
        TimingLogger.setEnabled(true)
        //缓存初始化
        SpeechResSP.instance.initialize(context)
        TimingLogger.log("speech res init")
        //资源下载管理初始化
        SpeechResDownloadManager.instance.initialize(context)
        //启动下载管理服务
        SpeechResDownloadManager.instance.start()
    }
}
