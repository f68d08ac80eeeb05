package com.facebook.drn.api

import android.content.Context
import android.view.View

/** Native Default Error View should implement this interface */
interface ErrorViewDelegate {
  /**
   * This method is call when RN encountered a problem. Native Error View should provide User
   * friendly error contentView, and provide onClick for RN, so we can recovery from error state
   */
  fun createContentView(context: Context, onClick: () -> Any): View
}
