package jsbridge

/**
 * Exports a method to the JS bridge under the given names.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExportMethod(vararg val value: String)
