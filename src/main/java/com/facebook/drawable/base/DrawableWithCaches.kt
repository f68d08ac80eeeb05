package com.facebook.drawable.base

/**
 * An interface to allow us to clear caches in Drawables during runtime when memory is running low.
 */
interface DrawableWithCaches {
  /**
   * Called at runtime when memory runs low to release cached data.
   */
  fun dropCaches()
}
