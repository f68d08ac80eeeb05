package com.facebook.fresco.ui.common

/**
 * Interface to be implemented by image view sub-classes. This allows the component creating them to
 * inject tracking of image performance related changes.
 */
interface ImagePerfNotifierHolder {
  /**
   * Accepts null, so a caller can pass no notifier.
   */
  fun setImagePerfNotifier(imagePerfNotifier: ImagePerfNotifier?)
}
