/*
 * Contract for a controller that is bound to data of type T, reports an id and a status, and can
 * be shown, hidden and destroyed. The int constants are the status values and the strings are
 * ready-made ids.
 */
package app.map.marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OverlayController<T> {
    // Status values returned by getStatus()
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public static final String DEPARTURE_ID = "DEPARTURE_ID";
    public static final String CAR_ROUTE_ID = "CAR_ROUTE_ID";
    public static final String CAR_MULTI_ROUTE_ID = "CAR_MULTI_ROUTE_ID";
    public static final String LOCATION_ID = "LOCATION_ID";
    public static final String WALK_ROUTE_ID = "WALK_ROUTE_ID";
    public static final String START_END_MARKER_ID = "START_END_MARKER_ID";
    public static final String START_END_MARKER_BUBBLE_ID = "START_END_MARKER_BUBBLE_ID";
    public static final String SLIDING_ID = "SLIDING_ID";

    /**
     * Both annotations have SOURCE retention, so they mark code only in source and are absent from
     * class files and at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Experimental {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Internal {
    }

    void destroy();

    String getId();

    int getStatus();

    void bindData(T t);

    boolean supports(T t);

    void show();

    void hide();
}
