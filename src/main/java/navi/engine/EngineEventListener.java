/*
 * Declares one callback that receives an engine event object.
 */
package navi.engine;

public interface EngineEventListener {
    void onEngineEvent(com.didi.hawiinav.core.engine.car.nrefdehdeftinurhxtjd_2.nrefdehdeftinurhxtjd_3 eventInfo);
}
