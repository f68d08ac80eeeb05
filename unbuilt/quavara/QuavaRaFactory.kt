/*
 * Builds named key-value storages backed by either MMKV or SharedPreferences, choosing from a
 * config held in the companion. The first init call stores that config and initializes MMKV
 * exactly once. createStorage runs a default init first when none has happened, so callers may
 * skip init but then get createDefaultConfig's choices. Each storage it creates is announced
 * through StorageLogger, honoring the systemLog flag.
 */
package quavara

import android.os.Build
import annotations.ApiMarker
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import storagelog.StorageLogger

class QuavaRaFactory : StorageFactory {

    companion object {
        private const val TAG = "QuavaRaFactory"

        /**
         * Set only inside init; reading it before any init throws, which is why createStorage
         * calls ensureInitialized first.
         */
        lateinit var config: StorageConfig

        /**
         * Volatile so the unlocked check in ensureInitialized sees the write made under init's
         * lock.
         */
        @Volatile
        private var mInit = false

        @JvmStatic
        @ApiMarker
        @Synchronized
        fun init(config: StorageConfig) {
            // Later calls are ignored, so a config passed after the first has no effect. The flag
            // is set last, so a caller that sees it also sees the config.
            if (!mInit) {
                this.config = config
                val result = MMKV.initialize(config.application.applicationContext)
                // the init message is built but not logged
                "$TAG mmkv init: $result"
                mInit = true
            }
        }

        @JvmStatic
        @ApiMarker
        fun createDefaultConfig(): StorageConfig {
            // On API 29 (Q), for example, the type is 1, so createStorage builds a multi-process
            // SharedPreferencesStorage; on API 31 the type is 2, so it builds an MmkvStorage.
            return StorageConfig(
                application = AppContextProvider.getInstance().app,
                isDebuggable = AccountManager.getInstance().isDebuggable,
                // SharedPreferences on Android 10 and 11, MMKV otherwise
                storageType = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) 1 else 2,
                isMultiProcess = true
            )
        }

        /**
         * The unlocked check avoids taking the lock once set up; init rechecks the flag under its
         * lock, so racing threads still initialize MMKV once.
         */
        private fun ensureInitialized() {
            if (!mInit) {
                init(createDefaultConfig())
            }
        }
    }

    override fun createStorage(name: String): StorageApi.Storage {
        // Defaults systemLog to false.
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage {
        ensureInitialized()
        // storage type 2 selects MMKV
        return if (config.storageType == 2) {
            val context = config.application.applicationContext
            MmkvStorage(name, context, systemLog).also {
                StorageLogger.log("QuavaRaFactory", "create MmkvStorage: $name", systemLog)
            }
        } else {
            // Reached for every storageType other than 2, not only 1.
            val context = config.application.applicationContext
            val isMultiProcess = config.isMultiProcess
            SharedPreferencesStorage(name, context, isMultiProcess, systemLog).also {
                StorageLogger.log("QuavaRaFactory", "create SharedPreferencesStorage: $name", systemLog)
            }
        }
    }
}
