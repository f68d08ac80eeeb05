/*
 * Callback with one no-argument method that signals an operation has finished.
 */
package app.bridge;

public interface CompletionListener {
    void onComplete();
}
