/*
 * Deletes the entire loader cache directory from the outer cache's config context, returning false
 * if anything couldn't be deleted.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.getCacheDir
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope

/**
 * Deletion runs synchronously inside invoke; nothing in it suspends.
 */
internal class CALoaderDiskCacheClearLambda (
  private val outer : CALoaderDiskCache
) {
  /**
   * Clear loader disk cache.
   */
  suspend operator fun CoroutineScope.invoke() : Boolean =
    getCacheDir(outer.config.context).deleteRecursively()
}
