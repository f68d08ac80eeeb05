/*
 * Declares a single callback that receives two int values, w and h.
 */
package events;

public interface SizeListener {
    void onSizeChanged(int w, int h);
}
