// Stand-in for the hybrid engine's JS-bridge call: a method name and who handled it.
package com.didi.onehybrid.jsbridge;

import java.util.ArrayList;
import java.util.List;

public class InvokeMessage {
    public final String method;
    public final List<String> handled = new ArrayList<>();

    public InvokeMessage(String method) {
        this.method = method;
    }
}
