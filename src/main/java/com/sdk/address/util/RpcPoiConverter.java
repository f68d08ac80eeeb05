/*
 * Translates point-of-interest data between the nested RpcPoi shape, whose fields live in
 * base_info, and the flat RpcCommonPoi shape. It also builds a common-address list from a
 * recommendation response. toRpcPoi and toCommonPoi copy the same twelve fields in opposite
 * directions. Both list builders rely on toCommonPoi to drop absent home or company entries, and
 * they differ only in where the label text comes from and whether a type code is set.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.StringProvider;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

/**
 * Conversions between RpcPoi and RpcCommonPoi.
 */
public class RpcPoiConverter {

    public static RpcPoi toRpcPoi(RpcCommonPoi commonPoi) {
        if (commonPoi == null) {
            return null;
        }
        // A fresh RpcPoiBaseInfo is attached before copying, so the result never has a null
        // base_info. The source's name and type are not carried over.
        RpcPoi rpcPoi = new RpcPoi();
        RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
        rpcPoi.base_info = baseInfo;

        baseInfo.displayname = commonPoi.displayName;
        baseInfo.address = commonPoi.address;
        baseInfo.addressAll = commonPoi.addressDetail;
        baseInfo.lat = commonPoi.latitude;
        baseInfo.lng = commonPoi.longitude;
        baseInfo.city_name = commonPoi.cityName;
        baseInfo.city_id = commonPoi.cityId;
        baseInfo.poi_id = commonPoi.poi_id;
        baseInfo.countryId = commonPoi.countryID;
        baseInfo.countryCode = commonPoi.countryCode;
        rpcPoi.searchId = commonPoi.searchId;
        baseInfo.srctag = commonPoi.srcTag;

        return rpcPoi;
    }

    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug rec) {
        // errno is fixed at 0 and the list starts empty, so a response with neither home nor
        // company yields an empty list rather than null.
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        // Home is added before company, giving at most two entries in that order. A null rec
        // throws NullPointerException here.
        RpcCommonPoi homePoi = toCommonPoi(rec.home_poi);
        if (homePoi != null) {
            homePoi.name = context.getString(R.string.poi_one_address_home_param);
            // The response-level search_id replaces the searchId that toCommonPoi copied from the
            // poi itself.
            homePoi.searchId = rec.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }

        RpcCommonPoi companyPoi = toCommonPoi(rec.company_poi);
        if (companyPoi != null) {
            companyPoi.name = context.getString(R.string.poi_one_address_company_param);
            companyPoi.searchId = rec.search_id;
            rpcCommon.commonAddresses.add(companyPoi);
        }

        return rpcCommon;
    }

    /**
     * - {@code home_poi} -> type=3
     * - {@code company_poi} -> type=4
     */
    public static RpcCommon buildCommonAddressesWithType(StringProvider stringProvider, RpcRecSug rec) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi homePoi = toCommonPoi(rec.home_poi);
        if (homePoi != null) {
            homePoi.name = stringProvider.getString(R.string.poi_one_address_home_param);
            homePoi.type = 3;
            homePoi.searchId = rec.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }

        RpcCommonPoi companyPoi = toCommonPoi(rec.company_poi);
        if (companyPoi != null) {
            companyPoi.name = stringProvider.getString(R.string.poi_one_address_company_param);
            companyPoi.type = 4;
            companyPoi.searchId = rec.search_id;
            rpcCommon.commonAddresses.add(companyPoi);
        }

        return rpcCommon;
    }

    public static RpcCommonPoi toCommonPoi(RpcPoi rpcPoi) {
        // A poi without base_info is treated like a null poi, which is how the builders skip
        // incomplete home or company entries.
        if (rpcPoi == null || rpcPoi.base_info == null) {
            return null;
        }
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        RpcPoiBaseInfo baseInfo = rpcPoi.base_info;

        commonPoi.displayName = baseInfo.displayname;
        commonPoi.address = baseInfo.address;
        commonPoi.addressDetail = baseInfo.addressAll;
        commonPoi.latitude = baseInfo.lat;
        commonPoi.longitude = baseInfo.lng;
        commonPoi.cityId = baseInfo.city_id;
        commonPoi.cityName = baseInfo.city_name;
        commonPoi.poi_id = baseInfo.poi_id;
        commonPoi.countryID = baseInfo.countryId;
        commonPoi.countryCode = baseInfo.countryCode;
        commonPoi.searchId = rpcPoi.searchId;
        commonPoi.srcTag = baseInfo.srctag;

        return commonPoi;
    }
}
