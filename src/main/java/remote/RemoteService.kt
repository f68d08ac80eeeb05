package remote

/**
 * Marks a service interface that other modules implement.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RemoteService
