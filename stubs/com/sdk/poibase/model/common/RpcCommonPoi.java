// Stand-in for the POI SDK's common address (home is type 3, company type 4).
package com.sdk.poibase.model.common;

public class RpcCommonPoi {
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public int cityId;
    public String cityName;
    public String poi_id;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;
    public String name;
    public int type;
}
