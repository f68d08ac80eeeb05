/*
 * Keeps pushed messages in memory and calls the listeners synchronously, on the thread that
 * dispatches.
 */
package nj

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The messages pushed to the home list, newest first; the home page listens for changes.
 */
object HomeMsgManager {

    interface Listener {
        fun onHomeMsgsChanged()
    }

    /**
     * Copy-on-write lists let dispatch run while listeners are added or removed, or while the
     * messages are read, without any locks.
     */
    private val msgs = CopyOnWriteArrayList<HomeMsg>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        msgs.add(0, msg)
        listeners.forEach { it.onHomeMsgsChanged() }
    }

    @JvmStatic
    fun getMsgs(): List<HomeMsg> = msgs.toList()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
