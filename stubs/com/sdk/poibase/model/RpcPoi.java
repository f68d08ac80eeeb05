// Stand-in for the POI SDK's place: its base info and the search it came from.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public String searchId;

    public boolean hasValidLocation() {
        return base_info != null && !(base_info.lat == 0 && base_info.lng == 0)
                && Math.abs(base_info.lat) <= 90 && Math.abs(base_info.lng) <= 180;
    }

    @Override
    public String toString() {
        return base_info == null ? "RpcPoi{}" : "RpcPoi{" + base_info.displayname + " " + base_info.lat + "," + base_info.lng + "}";
    }
}
