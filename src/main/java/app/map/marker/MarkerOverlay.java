/*
 * Keeps at most one map marker whose icon is drawn from an Android View, and reports that icon's
 * size and on-screen offsets. showMarker adds the marker on first use and afterwards moves and
 * re-icons the same one. removeMarker drops it, so the next showMarker adds a fresh one. The size
 * and offset getters read the current marker's options and the map projection. They return zero,
 * or an empty point, whenever the marker, icon, bitmap, map or projection is missing. The Position
 * field is only stored and returned here.
 */
package app.map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.Projection;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.nav.sdk.driver.startendcomp.Position;

public class MarkerOverlay implements MarkerLayer {
    /**
     * Same value as the z-index literal that showMarker gives new markers.
     */
    public static final int MARKER_Z_INDEX = 98;
    /**
     * Null until showMarker adds a marker, and null again after removeMarker; every method checks
     * it before use.
     */
    public Marker marker;
    public Position position;


    public Marker getMarker() {
        return this.marker;
    }

    /**
     * Does nothing when no marker exists; it never creates one.
     */
    public void show() {
        Marker marker = this.marker;
        if (marker != null) {
            marker.setVisible(true);
        }
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /**
     * Returns the width in pixels of the bitmap that the icon descriptor yields for the context,
     * or 0 when there is no marker, icon or bitmap.
     */
    @Override
    public float getIconWidth(Context context) {
        Marker marker = this.marker;
        float f = 0.0f;
        if (marker != null) {
            BitmapDescriptor icon = marker.getOptions().getIcon();
            if (icon != null) {
                Bitmap it = icon.nrefdehdeftinuapklyq(context);
                if (it != null) {
                    f = it.getWidth();
                }
            }
            return f;
        }
        return 0.0f;
    }

    public Position getPosition() {
        return this.position;
    }

    @Override
    public PointF getAnchor() {
        Marker marker = this.marker;
        if (marker != null) {
            return marker.nrefdehdeftinuowhui();
        }
        return new PointF();
    }

    /**
     * Same lookup as getIconWidth, but returns the bitmap height.
     */
    @Override
    public float getIconHeight(Context context) {
        Marker marker = this.marker;
        float f = 0.0f;
        if (marker != null) {
            BitmapDescriptor icon = marker.getOptions().getIcon();
            if (icon != null) {
                Bitmap it = icon.nrefdehdeftinuapklyq(context);
                if (it != null) {
                    f = it.getHeight();
                }
            }
            return f;
        }
        return 0.0f;
    }

    /**
     * Projects the marker position to screen pixels, subtracts the icon height times a factor read
     * from the marker options, then adds the anchor's y. Example: screen y 500, height 40, factor
     * 0.5 and anchor y 0.5 give 500 - 20 + 0.5 = 480.5.
     */
    @Override
    public double getYOffset(@NonNull MapView mapView) {
        DidiMap map = mapView.getMap();
        if (map != null) {
            Projection projectTool = map.getProjection();
            if (projectTool != null) {
                Marker marker = this.marker;
                if (marker != null) {
                    Point it = projectTool.toScreenLocation(marker.getPosition());
                    PointF anchor = this.marker.nrefdehdeftinuowhui();
                    if (it != null) {
                        return it.y - getIconHeight(mapView.getContext())
                                * this.marker.getOptions().nrefdehdeftinuvlzqfsqr() + anchor.y;
                    }
                }
            }
        }
        return 0.0d;
    }

    /**
     * Mirrors getYOffset on the x axis, using the icon width, the options' other factor and the
     * anchor's x.
     */
    @Override
    public double getXOffset(@NonNull MapView mapView) {
        DidiMap map = mapView.getMap();
        if (map != null) {
            Projection projectTool = map.getProjection();
            if (projectTool != null) {
                Marker marker = this.marker;
                if (marker != null) {
                    Point it = projectTool.toScreenLocation(marker.getPosition());
                    PointF anchor = this.marker.nrefdehdeftinuowhui();
                    if (it != null) {
                        return it.x - getIconWidth(mapView.getContext())
                                * this.marker.getOptions().nrefdehdeftinuehcbozx() + anchor.x;
                    }
                }
            }
        }
        return 0.0d;
    }

    /**
     * Does nothing when no map is attached or the view yields no bitmap, and any existing marker
     * stays as it was.
     */
    public void showMarker(@NonNull Marker showMarker, @NonNull MapView mapView, @NonNull View view, DidiMap.OnMarkerClickListener onMarkerClickListener) {
        if (showMarker == null || mapView.getMap() == null) {
            return;
        }
        Bitmap bitmap = ViewBitmaps.toBitmap(view);
        if (bitmap != null) {
            DidiMap map = mapView.getMap();
            Marker marker = this.marker;
            // The first call builds a centred, non-flat marker at the given marker's position.
            // Later calls reuse it, so an instance never holds two markers.
            if (marker == null) {
                MarkerOptions options = new MarkerOptions();
                options.position(showMarker.getPosition()).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).nrefdehdeftinuvygqhfmsr(false).flat(false).zIndex(98.0f);
                this.marker = map.addMarker(options);
            } else {
                marker.setPosition(showMarker.getPosition());
                this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
            // Runs on both paths, so a hidden marker reappears and its click listener is replaced
            // by the one passed in.
            this.marker.setVisible(true);
            this.marker.setOnClickListener(onMarkerClickListener);
        }
    }

    public void removeMarker(@NonNull MapView mapView) {
        Marker marker = this.marker;
        if (marker != null) {
            marker.remove();
            // Clearing the field makes the next showMarker add a new marker instead of updating
            // the removed one.
            this.marker = null;
        }
    }

    /**
     * Leaves the marker on the map, so show or showMarker can reveal it again.
     */
    public void hideMarker() {
        Marker it = this.marker;
        if (it != null) {
            it.setVisible(false);
        }
    }
}
