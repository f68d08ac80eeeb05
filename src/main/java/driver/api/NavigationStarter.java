/*
 * Declares one @RemoteService call that starts navigation from a context, slat and slng
 * coordinates, and a from string.
 */
package driver.api;

import android.content.Context;

import remote.RemoteService;

@RemoteService
public interface NavigationStarter {
    void startNavigation(Context context, double slat, double slng, String from);
}
