// Stand-in for the map SDK's route-binding hook types.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class DidiMapExt {

    public interface RouteBindEngine {
        BindPos bindPos(LatLng latLng, float orientation, float accuracy, float curSpeed, long createTime);

        void setRoute(ArrayList<Mercator> whole);
    }

    public static class Mercator {
        public double latitude;
        public double longitude;
    }

    public static class BindPos {
        public int index;
        public double shapeOffset;
        public Mercator pos;
        public boolean bindOk;
        public float heading;
        public float offsetRate;
    }
}
