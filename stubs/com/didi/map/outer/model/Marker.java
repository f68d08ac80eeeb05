// Stand-in for the map SDK's marker: the options it was added with, kept up to date, on the map
// that holds it. nrefdehdeftinuowhui is the marker's anchor offset in pixels.
package com.didi.map.outer.model;

import android.graphics.PointF;

import com.didi.map.outer.map.DidiMap;

public class Marker {
    private final DidiMap map;
    private final MarkerOptions options;
    private final PointF anchorOffset = new PointF();
    private boolean visible = true;
    private DidiMap.OnMarkerClickListener onClickListener;

    public Marker(DidiMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public PointF nrefdehdeftinuowhui() {
        return anchorOffset;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.onClickListener = listener;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
