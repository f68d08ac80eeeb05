/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.listener;

public interface Listener {

    void onNotify();
}
