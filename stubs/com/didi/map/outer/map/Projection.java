// Stand-in for the map SDK's projection: a flat projection at a fixed scale, with the camera
// target at the centre of the map view.
package com.didi.map.outer.map;

import android.graphics.Point;

import com.didi.map.outer.model.LatLng;

public class Projection {
    public static final double PIXELS_PER_DEGREE = 100000;
    private final DidiMap map;

    Projection(DidiMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        if (position == null) {
            return null;
        }
        return new Point(
                (int) Math.round(map.view.getWidth() / 2.0 + (position.longitude - map.target.longitude) * PIXELS_PER_DEGREE),
                (int) Math.round(map.view.getHeight() / 2.0 - (position.latitude - map.target.latitude) * PIXELS_PER_DEGREE));
    }
}
