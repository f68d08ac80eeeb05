/*
 * Receives log lines; the manager forwards only non-empty strings.
 */
package com.didi.thirdpartylogin.base;

/**
 * Log的Listener
 *
 */
public interface ThirdPartyLoginLogListener {

    void onLog(String content);

}
