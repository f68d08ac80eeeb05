/*
 * Implementations receive each message together with its key through record.
 */
package contract;

/**
 * Records a keyed message for the panel.
 */
public interface BridgeContract {
    void record(String key, String message);
}
