// Stand-in for the map SDK's map view: a plain view holding one map.
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final DidiMap map = new DidiMap(this);

    public MapView(Context context) {
        super(context);
    }

    public DidiMap getMap() {
        return map;
    }
}
