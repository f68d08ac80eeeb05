// Stand-in for the hybrid engine's JS-bridge handler contract.
package com.didi.onehybrid;

import com.didi.onehybrid.jsbridge.InvokeMessage;

public interface BridgeInvokeHandler {
    void handleInvoke(InvokeMessage message);

    void handleInvokeCallback(InvokeMessage message);
}
