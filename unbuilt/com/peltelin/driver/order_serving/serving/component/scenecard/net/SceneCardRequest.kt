/*
 * Builds and sends the scene-card POST request for one order. Parameters are set on a NetParam
 * builder and then handed to NetRequestManager, which receives the caller's callback typed to
 * SceneCardResponse.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    /**
     * Returns whatever NetRequestManager.request returns, unchanged. A null orderId is passed to
     * addParam as it stands.
     */
    fun fetchSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>) : Any? {
        val builder: NetParam.Builder = NetParam.Builder()
        // Only the order id comes from the caller; the city id is read from LocationProvider each
        // time this runs.
        builder.setUrl(HostConfig.getInstance().baseUrl)
            .setPath("dGetSceneCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam(
                "city_id",
                LocationProvider.getInstance().cityId
            )
        return NetRequestManager.getInstance().request(builder.build(), callback)
    }
}
