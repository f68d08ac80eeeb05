/*
 * Declares an empty @RemoteService interface with no methods.
 */
package driver.api;

import remote.RemoteService;

@RemoteService
public interface Marker {
}
