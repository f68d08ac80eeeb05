/*
 * Receives plain messages, and events given as an int code with a message, plus extra text in the
 * detailed form.
 */
package callback;

public interface EventCallback {
    void onMessage(String msg);

    void onEvent(int event, String msg);

    void onDetailedEvent(int event, String msg, String extra);
}
