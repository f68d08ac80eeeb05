// Stand-in for the map assistant SDK's action result type.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
}
