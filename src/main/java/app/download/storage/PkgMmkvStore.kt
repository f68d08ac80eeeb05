/*
 * Persists package metadata as Gson JSON strings in an MMKV store, keyed by the package key. init
 * must run first: until then the JSON store is null and every read or write is skipped, with reads
 * returning null. During init, entries from an older Parcelable-based store are moved into the
 * JSON store once. getAllPkgs rebuilds the full map by calling getPkg for each stored key.
 */
package app.download.storage

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import download.log.DownloadLogger

/*
  包信息的存储实现
 */
object PkgMmkvStore {
    /**
     * Set only by init; while null, putPkg and removePkg do nothing and the getters return null.
     */
    private var mmkvPkgJson: MMKV? = null
    @Deprecated("由于老的存储Parcelable方式MMKV存在兼容性问题", replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson"))
    private var mmkvPkg: MMKV? = null
    var mmkvPkgDebug: MMKV? = null
    private const val TAG = "MMKVUtils"

    /**
     * The debug store is left untouched.
     */
    fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }

    // 将旧的 Parcelable 存储迁移到 JSON 存储
    private fun migrateLegacyPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val localAllKeys = mmkvPkgJson?.allKeys()
        val legacyPkgKeys = mmkvPkg?.allKeys()
        // Migration runs only when the JSON store is empty, so it never overwrites JSON entries;
        // clearing the legacy store afterwards makes later init calls skip it.
        if (localAllKeys.isNullOrEmpty() && legacyPkgKeys != null && legacyPkgKeys.isNotEmpty()) {
            legacyPkgKeys.forEach {
                // An entry that fails to decode is dropped, and it is still erased by the clear
                // below.
                val pkgsBean = try {
                    mmkvPkg?.decodeParcelable(it, UpdateBean.PkgsBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (pkgsBean != null) {
                    putPkg(pkgsBean)
                    DownloadLogger.log("transfer迁移成功：$pkgsBean")
                }
            }
            mmkvPkg?.clearAll()
        }
    }

    /**
     * Returns null on success or the error message on failure. The JSON store must be opened
     * before migration, because the migrated beans are written through putPkg.
     */
    fun init(): String? {
        try {
            val context = DownloadMgr.getContext()
            MMKV.initialize(context)
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            migrateLegacyPkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            return null
        } catch (e: Throwable) {
            e.printStackTrace()
            return e.localizedMessage
        }
    }

    fun getAllPkgs(): HashMap<String, UpdateBean.PkgsBean>? {
        val allKeys = mmkvPkgJson?.allKeys()
        // Null means init has not run; otherwise the map may be empty and omits keys whose JSON
        // cannot be read.
        if (allKeys != null) {
            val map = HashMap<String, UpdateBean.PkgsBean>()
            try {
                allKeys.forEach { key ->
                    val bean = getPkg(key)
                    if (bean != null) {
                        map[key] = bean
                    }
                }
            } catch (e: Exception) {
                DownloadLogger.logThrowable("$TAG getAllPkg 失败：", e)
            }
            return map
        }
        return null
    }

    fun getPkg(key: String): UpdateBean.PkgsBean? {
        try {
            if (!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                // A missing key yields a null string, and Gson returns null for it.
                return Gson().fromJson(json, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            DownloadLogger.logThrowable("$TAG putPkg getPkg：", e)
        }
        return null
    }

    fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                val json = Gson().toJson(pkgsBean)
                // Writing under an existing key replaces the earlier entry.
                mmkvPkgJson?.encode(pkgsBean.key, json ?: "")
            }
        } catch (e: Exception) {
            DownloadLogger.logThrowable("$TAG putPkg 失败：", e)
        }
    }

    fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }
}
