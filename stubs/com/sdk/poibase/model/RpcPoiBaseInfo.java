// Stand-in for the POI SDK's base POI model.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiBaseInfo implements Serializable {
    public double lat;
    public double lng;
    public String displayname;
    public String address;
    public String addressAll;
    public String poi_id;
    public String city_name;
    public int city_id;
    public int countryId;
    public String countryCode;
    public String srctag;
}
