// Stand-in for the common map SDK's camera: where it looks.
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
