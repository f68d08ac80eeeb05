/*
 * Declares one execute method whose Component and Callback arguments both default to null.
 */
package dispatch

import component.Component

public interface TaskRunner {
    fun execute(component: Component? = null, callback: Component.Callback? = null)
}
