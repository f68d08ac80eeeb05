// Stand-in for the hybrid engine's console message contract.
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();

    /** "TIP", "LOG", "WARNING", "ERROR" or "DEBUG". */
    String messageLevel();
}
