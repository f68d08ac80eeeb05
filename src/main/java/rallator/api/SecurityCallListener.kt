/*
 * Callback interface that is notified when a security call has completed.
 */
package rallator.api

interface SecurityCallListener {
    fun onCallCompleted()
}
