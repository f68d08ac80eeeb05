// Stand-in for the map assistant SDK's action type.
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
}
