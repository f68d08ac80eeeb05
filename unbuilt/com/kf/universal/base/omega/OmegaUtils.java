/*
 * Sends analytics events through Omega, adding the current order's business id, order id, status,
 * car level and source to the parameters whenever OrderStore holds order parameters.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    public static void trackEvent(String eventId) {
        trackEventWithParams(eventId, null);
    }

    public static void trackEventWithParams(String eventId, @Nullable Map<String, Object> params) {

        UniversalPayParams orderStoreParams = OrderStore.INSTANCE.getParams();

        // With no stored order the params pass through unchanged, so trackEvent then sends null.
        if (orderStoreParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }

            // put writes into a map the caller supplied, changing that map in place.
            params.put(OmegaConstant.EventKey.BUSINESS_ID, orderStoreParams.bid);
            params.put(OmegaConstant.EventKey.ORDER_ID, orderStoreParams.oid);
            params.put(OmegaConstant.EventKey.ORDER_STATUS, orderStoreParams.orderStatus);
            params.put(OmegaConstant.EventKey.CAR_LEVEL,orderStoreParams.carLevel);
            // A prepaid order reports source 1, whatever its stored source is.
            params.put(OmegaConstant.EventKey.SOURCE, orderStoreParams.isPrepay ? 1 : orderStoreParams.source);
        }

        Omega.trackEvent(eventId,params);
    }
}
