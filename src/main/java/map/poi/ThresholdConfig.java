/*
 * Answers distance thresholds through getters that take a category.
 */
package map.poi;

/**
 * How near, in metres, a place must be to sense it, the same for every product category.
 */
public class ThresholdConfig {
    public static final float DESTINATION_THRESHOLD = 50f;
    public static final float SYNC_DEPARTURE_THRESHOLD = 100f;

    /**
     * The category is ignored, so any value, even an unknown one, gets 50.
     */
    public static float getDestinationThreshold(int category) {
        return DESTINATION_THRESHOLD;
    }

    public static float getSyncDepartureThreshold(int category) {
        return SYNC_DEPARTURE_THRESHOLD;
    }
}
