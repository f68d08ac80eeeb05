/*
 * An immutable wrapper whose place is fixed at construction and may be null.
 */
package poimodel;

import com.sdk.poibase.model.RpcPoi;

/**
 * A row of a place list, holding its place.
 */
public class PoiItem {
    private final RpcPoi poi;

    public PoiItem(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
