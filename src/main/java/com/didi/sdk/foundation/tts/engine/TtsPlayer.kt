/*
 * Keeps one lazily created speech engine shared by every caller, plus a stored global callback.
 * speak builds the engine on first use from the saved application context, so init must run before
 * the first speak, or reading the lateinit context throws. stop and queryStatus return null while
 * no engine exists, and also when the engine throws. setListener stores the callback so an engine
 * created later receives it, and also applies it to any existing engine.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import tts.log.TtsCallback

object TtsPlayer {
    /**
     * 播放语音
     * @param text 需要播放的文本
     * @param taskId taskId 需要与[TtsListener]回调中的taskId一致
     * @return true 成功, false 失败
     */
    fun speak(text: String, taskId: Int, listener: TtsListener): Boolean {
        // Only the first call builds an engine. The engine is given the stored global callback
        // before it is kept, so a callback set earlier still reaches it, while the per-call
        // listener goes only to this speak.
        return (speechEngine ?: TextToSpeechSynthesizer(appContext).apply {
            //设置全局
            setListener(TtsPlayer.listener)
            //初始化当前引擎
            speechEngine = this
        }).speak(text, taskId, listener)
    }

    /**
     * 停止语音播放
     */
    fun stop(): Unit? {
        return runCatching {
            speechEngine?.stop()
        }.getOrNull()
    }

    /**
     * 查询指定taskId语音合成状态信息
     * @param taskId 表示需要查询的键
     */
    fun queryStatus(taskId: Int): Int? {
        return runCatching {
            speechEngine?.queryStatus(taskId)
        }.getOrNull()
    }

    /**
     * 设置全局监听器, 同时作用于当前已创建的引擎
     * 自定义设置Listener 需要调用此方法设置成功后才能生效
     */
    fun setListener(callback: TtsCallback?) {
        listener = callback
        speechEngine?.setListener(callback)
    }

    /**
     * 初始化并注入上下文
     */
    @Synchronized
    fun init(context: Context) {
        // The application context is kept rather than the given one, so the shared engine is not
        // tied to the caller's component.
        appContext = context.applicationContext
    }

    interface TtsListener {
        /**
         * 播放成功
         */
        fun onStart(id: Int)

        /**
         * 播放完成
         */
        fun onDone(id: Int)

        /**
         * 执行失败
         */
        fun onError(id: Int)
    }

    private lateinit var appContext: Context
    //语音合成引擎
    private var speechEngine: TextToSpeechSynthesizer? = null

    private var listener: TtsCallback? = null

}
