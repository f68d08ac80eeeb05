/*
 * Declares a single check returning a boolean, with the logic left to implementers.
 */
package passport

interface PassportChecker {
    fun check(): Boolean
}
