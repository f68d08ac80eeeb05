// Stand-in for the common map SDK's map vendors.
package com.didi.common.map;

public enum MapVendor {
    GOOGLE, TENCENT, AMAP, DIDI
}
