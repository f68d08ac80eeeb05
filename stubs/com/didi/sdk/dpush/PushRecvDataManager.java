// Stand-in for the push SDK's receiver: delivers what is handed to it to every listener.
package com.didi.sdk.dpush;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PushRecvDataManager {

    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final CopyOnWriteArrayList<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /** What the push link received: data of a push type. */
    public void deliver(int pushType, byte[] data) {
        for (AbsPushRcvDataListener listener : listeners) {
            listener.onPushData(pushType, data);
        }
    }
}
