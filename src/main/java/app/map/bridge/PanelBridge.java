/*
 * Registered through @Provides as a BridgeContract implementation that passes each record call
 * unchanged to BridgeImpl.record.
 */
package app.map.bridge;

import contract.BridgeContract;
import recorder.BridgeImpl;
import spi.Provides;

@Provides(BridgeContract.class)
public class PanelBridge implements BridgeContract {

    @Override
    public void record(String key, String message) {
        BridgeImpl.record(key, message);
    }
}
