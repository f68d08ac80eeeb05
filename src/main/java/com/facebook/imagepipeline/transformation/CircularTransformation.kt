package com.facebook.imagepipeline.transformation

/**
 * A transformation to perform on the Bitmap before drawing it to a circle shape so that you'll only
 * see the inner area with a size of min(width, height).
 */
interface CircularTransformation
