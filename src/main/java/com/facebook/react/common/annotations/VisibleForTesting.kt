package com.facebook.react.common.annotations

/**
 * Indicates that the visibility of the annotated element has been relaxed to facilitate unit
 * testing.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class VisibleForTesting
