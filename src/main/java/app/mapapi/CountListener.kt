/*
 * Listener contract notified with a new integer count value.
 */
package app.mapapi

interface CountListener {
    fun onCountChanged(count: Int)
}
