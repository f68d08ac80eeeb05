// Stand-in for the map SDK's marker options. nrefdehdeftinuehcbozx and nrefdehdeftinuvlzqfsqr are
// the anchor's horizontal and vertical fractions; nrefdehdeftinuvygqhfmsr sets whether the marker
// may be dragged.
package com.didi.map.outer.model;

public class MarkerOptions {
    private LatLng position;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;
    private float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public float nrefdehdeftinuehcbozx() {
        return anchorU;
    }

    public float nrefdehdeftinuvlzqfsqr() {
        return anchorV;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public MarkerOptions nrefdehdeftinuvygqhfmsr(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }
}
