// Stand-in for the common map SDK's map: it draws nothing and has no camera placed.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;

public class Map {
    public CameraPosition getCameraPosition() {
        return null;
    }
}
