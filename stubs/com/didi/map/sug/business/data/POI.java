// Stand-in for the POI SDK's suggested place.
package com.didi.map.sug.business.data;

public class POI {
    public final String name;
    public final double lat;
    public final double lng;

    public POI(String name, double lat, double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return name + "(" + lat + "," + lng + ")";
    }
}
