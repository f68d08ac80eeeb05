package markers

/**
 * Marks API kept for the SDK's callers.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiMarker
