/*
 * Supplies primary and secondary points of interest, a point list and search identifier.
 */
package app.model2;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface PoiSource {
    RpcPoiBaseInfo getPrimaryPoi();

    RpcPoiBaseInfo getSecondaryPoi();

    List<RpcPoiBaseInfo> getPoiList();

    String getSearchId();
}
