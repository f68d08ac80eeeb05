/*
 * Resolves where downloaded packages live on disk: a temporary directory holding each package's
 * zip and a separate cache directory for the package itself. Both are nested as type/key when the
 * bean has a type, otherwise just key. Each base directory is resolved once, on first use, from
 * the app's external files directory (falling back to internal storage), then reused. The
 * bean-based methods take their context from DownloadMgr.
 */
package app.download.storage

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

/**
 * 统一管理下载相关的本地文件路径。
 */
object PkgFiles {
    /**
     * An empty string means not yet resolved; the first getter call fills it, and it is never
     * reset afterwards.
     */
    private var cacheDir: String = ""
    private var tempCacheDir: String = ""

    fun getPkgZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        // Example: type "h5" and key "abc" give <tempBase>/h5/abc/pkgs.zip.
        return File(getTempDir(pkgsBean), "pkgs.zip")
    }

    fun getTempDir(dataBean: UpdateBean.PkgsBean): File {
        // A null or empty type falls back to the key alone, so two beans with the same key but no
        // type share one directory.
        return if (!TextUtils.isEmpty(dataBean.type))
            getTempFile("${dataBean.type}${File.separator}${dataBean.key}")
        else
            getTempFile(dataBean.key)
    }

    fun getPkgDir(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type))
            getCacheFile("${dataBean.type}${File.separator}${dataBean.key}")
        else
            getCacheFile(dataBean.key)
    }

    private fun getTempFile(path: String): File {
        return File(getTempCacheDir(DownloadMgr.getContext()), path)
    }

    private fun getCacheFile(path: String): File {
        return File(getCacheDir(DownloadMgr.getContext()), path)
    }

    fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(tempCacheDir)) {
            // getExternalFilesDir can return null when external storage is unavailable, hence the
            // internal fallback; later calls with a different context reuse the cached path.
            val cacheDir = context.getExternalFilesDir("pkgsdownload_temp") ?: java.io.File(context.filesDir, "pkgsdownload_temp")
            this.tempCacheDir = cacheDir.absolutePath
        }
        return tempCacheDir
    }

    fun getCacheDir(context: Context): String {
        if (TextUtils.isEmpty(cacheDir)) {
            val cacheDir = context.getExternalFilesDir("pkgdownload") ?: java.io.File(context.filesDir, "pkgdownload")
            this.cacheDir = cacheDir.absolutePath
        }
        return cacheDir
    }
}
