package app.push

import Markers.RemoteService

/**
 * Called with true on going offline, false on coming back.
 */
@RemoteService
interface OfflineListener {
    /**
     * 离线状态变化
     *
     * @param isOffline 是否离线
     */
    fun onOfflineChanged(isOffline: Boolean)
}
