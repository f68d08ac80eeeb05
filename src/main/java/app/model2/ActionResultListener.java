package app.model2;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * Callback that is handed an ActionResult once one is available.
 */
public interface ActionResultListener {
    /**
     * Receives an action result.
     */
    void onResult(ActionResult action);
}
