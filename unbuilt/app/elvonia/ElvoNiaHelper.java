/*
 * Places one marker on a map, using an icon made by inflating a layout, optionally setting its
 * image, and rendering the view to a bitmap. Callers fill an Options builder with context, map,
 * position, anchor, icon, z-index and click callback, call build, then addMarker. The helper keeps
 * the same Options object, so later edits to it are seen by the click listener.
 */
package app.elvonia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;

import wn.ViewBitmapUtils;

public class ElvoNiaHelper {
    public final Options options;

    public ElvoNiaHelper(Options options) {
        this.options = options;
    }

    /**
     * Fields left unset keep Java defaults: anchor (0, 0), zIndex 0, and null icon and callback.
     */
    public static class Options {
        public Context context;
        public DidiMap map;
        public float anchorX;
        public float anchorY;
        public LatLng position;
        public Drawable icon;
        public ClickCallback clickCallback;
        public int zIndex;

        public Options setContext(Context context) {
            this.context = context;
            return this;
        }

        public Options setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        /**
         * The anchor is passed unchanged to MarkerOptions.anchor when the marker is made.
         */
        public Options setAnchor(float x, float y) {
            this.anchorX = x;
            this.anchorY = y;
            return this;
        }

        public Options setClickCallback(ClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        public Options setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Options setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Options setZIndex(int z) {
            this.zIndex = z;
            return this;
        }

        /**
         * Passes this same Options object, not a copy, so changing it after build affects the
         * helper.
         */
        public ElvoNiaHelper build() {
            return new ElvoNiaHelper(this);
        }
    }

    public interface ClickCallback {
        void onClick(Marker marker);
    }

    public Marker addMarker() {
        // Returns null without touching the map when options, context or map is missing.
        if (options == null || options.context == null || options.map == null) {
            return null;
        }
        View view = LayoutInflater.from(options.context).inflate(R.layout.xmap_around_marker, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.xMapElvoNia);
        Drawable drawable = options.icon;
        // With no icon set, the layout's own image is kept.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        // The inflated layout is rendered to a bitmap to serve as the marker icon
        Bitmap bitmap = ViewBitmapUtils.createBitmapFromView(view);
        // A failed render gives null here and no marker is added.
        if (bitmap == null) {
            return null;
        }
        MarkerOptions markerOptions = new MarkerOptions(options.position)
                .visible(true)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(options.zIndex)
                .is3D(false)
                .anchor(options.anchorX, options.anchorY);
        // The marker is added with the z-index and anchor from Options and drawn flat rather than
        // in 3D.
        Marker qMarker = options.map.addMarker(markerOptions);
        qMarker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                // The callback is read at click time, so one set on Options after addMarker still
                // receives later clicks.
                if (ElvoNiaHelper.this.options.clickCallback != null) {
                    ElvoNiaHelper.this.options.clickCallback.onClick(clickedMarker);
                }
                return false;
            }
        });
        // The info window is hidden right after the marker is added.
        qMarker.hideInfoWindow();
        return qMarker;
    }
}
