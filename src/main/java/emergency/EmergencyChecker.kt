/*
 * Subclasses answer, for an emergency or a non-emergency type, whether the notice may show.
 */
package emergency

/**
 * Decides whether an emergency notice may be shown now.
 */
class EmergencyChecker {
    abstract class BaseChecker {
        abstract fun isEmergencyAllowed(isEmergencyType: Boolean): Boolean
    }
}
