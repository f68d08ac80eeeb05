// Stand-in for the POI SDK's base POI model.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
    public String displayname;
    public String address;
    public String poi_id;
}
