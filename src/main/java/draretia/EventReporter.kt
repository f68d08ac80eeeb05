/*
 * Contract for sending a named event along with its key-value details.
 */
package draretia

interface EventReporter {
    fun report(key: String, info: Map<String, Any>)
}
