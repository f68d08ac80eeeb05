/*
 * An overlay reports its icon size from a context, and its anchor and offsets from the map view,
 * so a caller can place it on screen.
 */
package app.map.marker;

import android.content.Context;
import android.graphics.PointF;

import com.didi.map.outer.map.MapView;

/**
 * The size and screen place of an overlay drawn on the map.
 */
public interface MarkerLayer {
    float getIconWidth(Context context);

    float getIconHeight(Context context);

    PointF getAnchor();

    double getXOffset(MapView mapView);

    double getYOffset(MapView mapView);
}
