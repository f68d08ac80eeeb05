/*
 * Contract for fetching FusionRuntimeInfo and for setting a title string.
 */
package app.bridge;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public interface RuntimeBridge {
    public FusionRuntimeInfo getRuntimeInfo();
    public void setTitle(String title);
}
