/*
 * Immutable: both fields are final and set once by the constructor. coordType says which system
 * latLng is expressed in.
 */
package coord;

import com.didi.common.map.model.LatLng;

/**
 * A position sent in a request, with its coordinate system ("wgs84" or "gcj02").
 */
public class CoordParam {
    public final LatLng latLng;
    public final String coordType;

    public CoordParam(LatLng latLng, String coordType) {
        this.latLng = latLng;
        this.coordType = coordType;
    }
}
