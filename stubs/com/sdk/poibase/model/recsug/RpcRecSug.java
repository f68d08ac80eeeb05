// Stand-in for the POI SDK's recommendation answer: home, company and the search id; its
// tracking parameters are a type the address list passes on.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

public class RpcRecSug {
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public String search_id;

    public static class ServiceManager {
    }
}
