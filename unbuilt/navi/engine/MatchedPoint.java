/*
 * Holds a map position together with its place on a route shape: a coordinate index, an offset
 * along the shape, a section id and an optional map marker. matchPoints sends the position and
 * shape points to the native engine matcher and stores the snapped position and indices. compareTo
 * orders points by coordinate index, then shape offset.
 */
package navi.engine;

import android.graphics.Point;

import androidx.annotation.NonNull;

import com.didi.hawiinav.core.engine.car.PassengerCarEngineJNI;
import com.didi.map.outer.model.LatLng;

import java.util.List;

import geo.CoordinateUtil;
import match.MatchResult;

public class MatchedPoint implements Comparable<MatchedPoint> {

    public LatLng position;

    public double   shapeOffset;
    public int      coorIndex;
    public long     sectionId;
    public com.didi.map.outer.model.nrefdehdeftinuegwdy_2 marker;

    public MatchedPoint(LatLng latLng) {
        // -1 marks a point not yet matched; matchPoints always overwrites it with the native
        // result.
        sectionId = -1;
        this.position = latLng;
    }

    /**
     * Compares index first, then offset. Index 3 offset 0.5 against index 3 offset 0.2 gives 1,
     * and index 2 against index 3 gives -1.
     */
    @Override
    public int compareTo(@NonNull MatchedPoint o) {
        if (getCoorIndex() > o.getCoorIndex()) {
            return 1;
        }
        if (getCoorIndex() == o.getCoorIndex()) {
            if (getShapeOffset() > o.getShapeOffset()) {
                return 1;
            }
            if (getShapeOffset() == o.getShapeOffset()) {
                return 0;
            }
        }
        return -1;
    }

    public long getSectionId() {
        return sectionId;
    }

    public int getCoorIndex() {
        return coorIndex;
    }

    /**
     * Clearing the reference after removal makes repeated calls do nothing.
     */
    public void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public com.didi.map.outer.model.nrefdehdeftinuegwdy_2 getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Returns this for chaining. On no match the position is kept, coorIndex becomes -1 and offset
     * 0, so unmatched points sort before any point with a non-negative index.
     */
    public MatchedPoint matchPoints(List<Point> shapePoints) {
        MatchResult matchResult = new MatchResult();
        sectionId = PassengerCarEngineJNI.matchWithPointToSection(shapePoints,
                CoordinateUtil.toGeoPoint(getPosition()), matchResult);

        if (matchResult.position != null) {
            position = matchResult.position;
            coorIndex = matchResult.coorIndex;
            shapeOffset = matchResult.shapeOffset;
        } else {
            coorIndex = -1;
            shapeOffset = 0;
        }
        return this;
    }

    public double getShapeOffset() {
        return shapeOffset;
    }

    public void setMarker(com.didi.map.outer.model.nrefdehdeftinuegwdy_2 marker) {
        this.marker = marker;
    }

    @Override
    public String toString() {
        return "coorIndex=" + coorIndex + "\tshapOffset=" + shapeOffset;
    }
}
