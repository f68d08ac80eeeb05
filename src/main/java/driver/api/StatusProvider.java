/*
 * Declares a deprecated @RemoteService interface reporting two flags and a status text.
 */
package driver.api;

import remote.RemoteService;

@Deprecated
@RemoteService
public interface StatusProvider {
    boolean isOnline();

    boolean isEnabled();

    String getStatusText();
}
