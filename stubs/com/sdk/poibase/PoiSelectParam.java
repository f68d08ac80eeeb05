// Stand-in for the POI SDK's page parameters.
package com.sdk.poibase;

public class PoiSelectParam<A, B> {

    /** Who is choosing. */
    public static class UserInfo {
        public String uid;
    }

    public UserInfo getUserInfoCallback;
    public String callerId;
    public int addressType;
    public String entrancePageId;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
}
