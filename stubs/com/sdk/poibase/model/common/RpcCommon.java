// Stand-in for the POI SDK's common-address answer.
package com.sdk.poibase.model.common;

import java.util.ArrayList;

public class RpcCommon {
    public int errno;
    public ArrayList<RpcCommonPoi> commonAddresses;
}
