/*
 * Lists what a navigation overlay must support. It can show or hide the whole overlay and,
 * separately, its traffic, lane and arrow layers. It can add or remove arrow markers, add lane
 * items one at a time or replace them all, clear itself, and be torn down.
 */
package navi.engine;

import java.util.List;

import map.listener.LaneItem;

public interface NavOverlayCallback {
    int MODE_OFF = 0;
    int MODE_ON = 1;

    void setVisible(boolean visible);

    void clear();

    void setTrafficVisible(boolean visible);

    void setLaneVisible(boolean visible);

    void setArrowVisible(boolean visible);

    void addArrowMarker(com.didi.map.outer.model.nrefdehdeftinuegwdy_2 marker);

    void removeArrowMarker(com.didi.map.outer.model.nrefdehdeftinuegwdy_2 marker);

    void clearOverlays();

    void addLaneItem(LaneItem item);

    void setLaneItems(List<LaneItem> items);

    void onDestroy();
}
