// Stand-in for the map SDK's map: it draws nothing, keeps the markers added to it and projects
// positions onto its view around the camera target.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class DidiMap {
    final MapView view;
    final LatLng target = new LatLng(0, 0);
    final List<Marker> markers = new ArrayList<>();

    DidiMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Projection getProjection() {
        return new Projection(this);
    }
}
