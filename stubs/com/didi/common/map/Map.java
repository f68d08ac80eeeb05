// Stand-in for the common map SDK's map: it draws nothing and keeps the camera it is moved to.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;

public class Map {
    private CameraPosition cameraPosition;

    /** Moves the camera, as the map does after a gesture or an animation. */
    public void moveCamera(CameraPosition position) {
        cameraPosition = position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
