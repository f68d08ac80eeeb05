/*
 * Remote-service receiver that lists the message types it accepts and then consumes typed
 * Completion payloads.
 */
package app.push

import Markers.RemoteService
import app.push.model.Completion

@RemoteService
interface PushReceiver<T> {
    val targetMsgTypes: IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: Completion<T>)
}
