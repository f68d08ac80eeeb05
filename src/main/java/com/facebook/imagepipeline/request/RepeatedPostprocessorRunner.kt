package com.facebook.imagepipeline.request

/** A runner of a repeated post processing such as blur for animation */
fun interface RepeatedPostprocessorRunner {
  /**
   * The only abstract method, so a Kotlin lambda can implement this runner.
   */
  fun update()
}
