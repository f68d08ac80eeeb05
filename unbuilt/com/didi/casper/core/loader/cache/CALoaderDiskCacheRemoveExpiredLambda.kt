package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.getCacheDir
import java.io.File
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope

internal class CALoaderDiskCacheRemoveExpiredLambda (
  private val outer : CALoaderDiskCache
) {
  /**
   * Remove expired loader disk cache.
   * Returns null when the cache directory can't be listed.
   */
  suspend operator fun CoroutineScope.invoke() : Unit? {
    // Remove expired loader file.
    getCacheDir(outer.config.context).listFiles()?.asList()?.filter {
      outer.isExpired(it)
    }?.forEach(File::deleteRecursively)

    // Remove excessive loader file, half of them in comparator order.
    val files = getCacheDir(outer.config.context).listFiles()?.asList() ?: return null
    if (files.size > outer.config.maxCount) {
      // Keeps the first size/2 files in comparator order and deletes the rest: 11 files keeps 5,
      // deletes 6.
      files.sortedWith(FileComparator()).drop(files.size / 2).forEach(
        File::deleteRecursively
      )
    }
    return Unit
  }
}
