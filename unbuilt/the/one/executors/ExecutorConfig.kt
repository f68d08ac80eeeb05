/*
 * Builds ThreadPoolConfigValues from three sources: fixed defaults, an Apollo experiment, and a
 * private SharedPreferences file. saveToPrefs fetches the Apollo values and stores them under the
 * KEY_ constants. readFromPrefs later rebuilds the same object from those keys, so values saved in
 * one run are what the next read sees. Both read paths catch any exception, log it through TaskLog
 * and return defaultConfig, whose numbers match the per-field fallbacks in both readers.
 */
package the.one.executors

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import logging.TaskLog

object ExecutorConfig {

    const val PREFS_NAME = "the_one_executors_config"

    const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    const val KEY_IO_MAX_SIZE = "io_max_size"
    const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    const val KEY_TRACE = "trace"
    const val KEY_CPU_PRIORITY = "cpu_priority"
    const val KEY_IO_PRIORITY = "io_priority"
    const val KEY_STRATEGY = "strategy"

    /**
     * In positional order: cpuCoreOpt -1, ioMaxSize 128, cpuCacheSize 128, keepAliveTime 15000,
     * trace false, and cpuPriority, ioPriority and strategy all -1.
     */
    fun defaultConfig(): ThreadPoolConfigValues {
        return ThreadPoolConfigValues(-1, 128, 128,
            15000L, false, -1, -1, -1)
    }

    // Apollo parameter names are camelCase and differ from the SharedPreferences keys
    fun fetchFromApollo(): ThreadPoolConfigValues {
        return try {
            val toggle = Apollo.nrefdehdeftinuwffpoak(PREFS_NAME)
            // When this call returns false, no experiment value is read and the whole result is
            // the defaults.
            if (!toggle.nrefdehdeftinuapklyq()) return defaultConfig()
            val exp = toggle.nrefdehdeftinutdrvkjfs()
            val cpuCoreOpt = exp.nrefdehdeftinuihsaxhzj<Int>(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = exp.nrefdehdeftinuihsaxhzj("ioMaxSize", 128)
            val cpuCacheSize = exp.nrefdehdeftinuihsaxhzj("cpuCacheSize", 128)
            // The Long default 15000L makes this read Long-typed, as the keepAliveTime parameter
            // needs; the other reads take Int from their defaults.
            val keepAliveTime = exp.nrefdehdeftinuihsaxhzj("keepAliveTime", 15000L)
            val trace = exp.nrefdehdeftinuihsaxhzj(KEY_TRACE, 0)
            val cpuPriority = exp.nrefdehdeftinuihsaxhzj("cpuPriority", -1)
            val ioPriority = exp.nrefdehdeftinuihsaxhzj("ioPriority", -1)
            val strategy = exp.nrefdehdeftinuihsaxhzj(KEY_STRATEGY, -1)
            // Apollo delivers the trace flag as an int
            ThreadPoolConfigValues(cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                trace != 0, cpuPriority, ioPriority, strategy)
        } catch (e: Exception) {
            TaskLog.error("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }

    fun readFromPrefs(context: Context): ThreadPoolConfigValues {
        return try {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ThreadPoolConfigValues(
                prefs.getInt(KEY_CPU_CORE_OPT, -1),
                prefs.getInt(KEY_IO_MAX_SIZE, 128),
                prefs.getInt(KEY_CPU_CACHE_SIZE, 128),
                prefs.getLong(KEY_KEEP_ALIVE_TIME, 15000L),
                prefs.getBoolean(KEY_TRACE, false),
                prefs.getInt(KEY_CPU_PRIORITY, -1),
                prefs.getInt(KEY_IO_PRIORITY, -1),
                prefs.getInt(KEY_STRATEGY, -1)
            ).also { TaskLog.debug("readFromSp: $it") }
        } catch (e: Exception) {
            TaskLog.error("getConfigSP failed ${e.message}")
            defaultConfig()
        }
    }

    // Persists the current Apollo config for the next start
    fun saveToPrefs(context: Context) {
        // If the Apollo fetch fails it returns defaults, so those defaults overwrite any
        // previously saved values.
        val config = fetchFromApollo()
        TaskLog.debug("save to sp : $config")
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_PRIORITY, config.cpuPriority)
            putInt(KEY_IO_PRIORITY, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            apply()
        }
    }
}
