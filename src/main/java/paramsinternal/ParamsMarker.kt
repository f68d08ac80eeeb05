package paramsinternal

/**
 * Marks the voice commands' parameter types.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ParamsMarker
