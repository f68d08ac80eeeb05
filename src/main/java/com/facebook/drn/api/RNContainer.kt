package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/** An interface for the container where React Native runs */
interface RNContainer {
  /** Call reload(etc: after load bundle encounter problem:) */
  fun reload(context: Context, reason: String): Boolean
  /**
   * Call when RN encountered a problem. Native Error View should provide User friendly error
   * contentView, and provide onClick for RN, so we can recovery from error state
   */
  fun showErrorView(errorViewDelegate: ErrorViewDelegate)
  /**
   * Call when RN call acquirePageInfo. When RN call acquirePageInfo, Container should give all
   * information about the page
   */
  fun acquirePageInfo(): JSONObject
  /**
   * Used to track page lifecycle event, when the container container is about to pause, should call
   * onPause()
   */
  fun onPause(activity: Activity?)
  /**
   * Used to track page lifecycle event, when the container container is about to resume, should
   * call onResume()
   */
  fun onResume(activity: Activity?)
  /**
   * Used to track page lifecycle event, when the container container is about to being destroyed,
   * should call onDestroy()
   */
  fun onDestroy(activity: Activity?)
}
