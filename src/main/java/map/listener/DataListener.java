/*
 * A plain holder with public fields and no logic, so every reader and writer shares the state of
 * one object.
 */
package map.listener;

import com.didi.map.outer.model.LatLng;

/**
 * One location sample, given to route binding and filled in by it.
 */
public class DataListener {
    public LatLng position;
    public float heading;
    public float offsetX;
    public float offsetY;
    public long timestamp;
    public int segmentIndex;
    public double shapeOffset;
    public boolean matched;
}
