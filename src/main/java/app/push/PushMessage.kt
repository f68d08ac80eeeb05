/*
 * Remote-service contract: a handler reports its message type and then handles nullable raw text.
 */
package app.push

import Markers.RemoteService

@RemoteService
interface PushMessage {
    fun msgType(): Int

    @Throws(Throwable::class)
    fun handleMessage(msg: String?)
}
