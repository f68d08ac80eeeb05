/*
 * Signals completion through a single no-argument onDone call.
 */
package callback;

public interface SimpleCallback {
    void onDone();
}
