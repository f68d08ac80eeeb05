package cyvotro

/**
 * Marks the parameter types that voice commands take.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ParamsApi
