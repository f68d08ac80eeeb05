/*
 * Declares a @RemoteService interface with a single integer getCount query.
 */
package driver.api;

import remote.RemoteService;

@RemoteService
public interface ValueProvider {
    int getCount();
}
