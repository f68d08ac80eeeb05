/*
 * Runs a one-time startup that installs a logger from a copied or default configuration and then
 * has SoLoader set its context and load, either on the calling thread or in an IO coroutine handed
 * to SoLoader.download. Both entry points share one AtomicBoolean, so only the first call of
 * either one does any work. The configuration getter falls back to a default Configuration2 when
 * read before startup.
 */
package com.didi.tools.ultron.loader

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

object UltronInitializer {
    private val initialized = AtomicBoolean(false)

    private lateinit var configurationField: Configuration2

    /**
     * 异步初始化，加载在 IO 线程中执行，仅首次调用生效。
     *
     * 支持可选的配置参数，如果不提供则使用默认配置。
     * 支持初始化完成的回调。
     * @param context Android 上下文
     * @param config 可选的配置参数，默认为 null（使用默认配置）
     * @param initFinishedCallback 初始化完成回调，默认为 null（不执行回调）
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun initAsync(
        context: Context,
        config: Configuration2? = null,
        initFinishedCallback: (() -> Unit)? = null
    ) {
        // The flag is set before any work starts, so a second call returns at once, even while the
        // first is still loading and even with a different config or callback.
        if (!initialized.compareAndSet(false, true)) return
        config?.logger?.i("ultron_init", "initAsync exec...")
        SoLoader.download(
            GlobalScope.launch(Dispatchers.IO) {
                initInternal(context, config)
                initFinishedCallback?.let {
                    // This is posted to the main dispatcher only after initInternal returns, so
                    // the callback runs on the main thread once loading has finished.
                    GlobalScope.launch(Dispatchers.Main) { it() }
                }
            })
    }

    /**
     * 同步初始化，在调用线程中执行，仅首次调用生效。
     *
     * 支持可选的配置参数，如果不提供则使用默认配置。
     * 支持初始化完成的回调。
     *
     * @param context Android 上下文
     * @param config 可选的配置参数，默认为 null（使用默认配置）
     * @param initFinishedCallback 初始化完成回调，默认为 null（不执行回调）
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun initSync(
        context: Context,
        config: Configuration2? = null,
        initFinishedCallback: (() -> Unit)? = null
    ) {
        if (!initialized.compareAndSet(false, true)) return
        config?.logger?.i("ultron_init", "initSync exec...")
        // initInternal runs on the calling thread, so this call blocks until SoLoader.load
        // returns; the callback is only queued on Main, not run inside this call.
        initInternal(context, config)
        initFinishedCallback?.also { callback ->
            GlobalScope.launch(Dispatchers.Main) { callback() }
        }
    }

    private fun initInternal(context: Context, config: Configuration2? = null) {
        val startTime = System.currentTimeMillis()
        // When config is null, a default Configuration2 is stored; otherwise a copy of it is
        // stored.
        configurationField = config?.copy() ?: Configuration2()
        val configuration = configuration
        // A default logger is created with the configured minloggingLevel, which is 2 unless set.
        val logger = configuration.logger ?:
        Logger.DefaultLogger(configuration.minloggingLevel)
        Logger.setLogger(logger)

        Logger.getLogger().i("UltronInitializer", "initInternal version=0.0.18.8.3 config=$config ")
        Logger.getLogger().i("{ultron_opt_IOThread}", "ultron real initialize start! time: $startTime")
        SoLoader.let {
            it.setContext(context)
            it.load()
        }
        val endTime = System.currentTimeMillis()
        Logger.getLogger().i(
            "{ultron_opt_IOThread}",
            "ultron real initialize finished! real cost: ${endTime - startTime}"
        )
    }

    val configuration: Configuration2
        get() {
            // If this is read before startup, a default is stored here, and a later initInternal
            // overwrites it.
            if (!::configurationField.isInitialized) {
                configurationField = Configuration2()
            }
            return configurationField
        }


    data class Configuration2 @JvmOverloads constructor(
        val logger: Logger? = null,
        val reporter: Reporter? = null,
        val controller: Controller? = null,
        val soLoaderEventKey: String = "tech_ultron_load",
        val minloggingLevel: Int = 2,
        val networkCheckUrl: String = "https://static.example/static/businessapp/accesscheck"
    ) {
        override fun toString(): String =
            "Configuration(logger=$logger, reporter=$reporter, controller=$controller, " +
                    "soLoaderEventKey=$soLoaderEventKey, minloggingLevel=$minloggingLevel, " +
                    "networkCheckUrl=$networkCheckUrl)"
    }

    internal var downloadListeners: MutableList<DownloadListener> = mutableListOf()

    /**
     * Adding the same listener twice keeps two entries, and remove drops only the first equal one.
     */
    fun addDownloadListener(listener: DownloadListener) {
        downloadListeners.add(listener)
    }

    fun removeDownloadListener(listener: DownloadListener) {
        downloadListeners.remove(listener)
    }

}
