// Stand-in for the common map SDK's map: it draws nothing and keeps its camera.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;

public class Map {
    private CameraPosition cameraPosition;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
