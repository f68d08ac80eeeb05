/*
 * Executes an action result and returns the resulting execution outcome.
 */
package app.model2;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {
    ActionExecResult execute(ActionResult action);
}
