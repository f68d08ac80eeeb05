/*
 * Declares the favorites RPC endpoints as an annotated interface with no method bodies. The
 * class-level path /fav combines with each method path to give /fav/gets, /fav/update and
 * /fav/delete. The interceptor and transporter are declared once, on the interface itself. Every
 * method is marked @Signed, uses the same serializer, and asks for its callback on the main
 * thread. Each map parameter is annotated with an empty parameter name.
 */
package app.mapconfig;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.io.nrefdehdeftinuqpbwxo_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

import sz.Signed;

@Path("/fav")
@Interception(UrlRpcInterceptorV2.class)
@Transportation(RootCATransporter.class)
public interface FavoriteRpc extends RpcService {

    /**
     * The only method that takes both a query map and a body map; its response is deserialized
     * into RpcCommon.
     */
    @Path("/gets")
    @Signed
    @Serialization(com.didichuxing.foundation.net.rpc.http.nrefdehdeftinutdrvkjfs_2.class)
    @Deserialization(com.didichuxing.foundation.gson.nrefdehdeftinuapklyq_2.class)
    void getFavorites(@QueryParameter("") Map<String, Object> queryParams, @BodyParameter("") Map<String, Object> bodyParams,
                      @TargetThread(ThreadType.MAIN) RpcService.Callback<RpcCommon> callback);

    /**
     * Unlike the other two methods, this one uses a different deserializer and delivers a plain
     * String.
     */
    @Path("/update")
    @Signed
    @Serialization(com.didichuxing.foundation.net.rpc.http.nrefdehdeftinutdrvkjfs_2.class)
    @Deserialization(nrefdehdeftinuqpbwxo_2.class)
    void updateFavorite(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) RpcService.Callback<String> callback);

    /**
     * Uses the same deserializer as getFavorites and yields a DeleteFavoriteResponse.
     */
    @Path("/delete")
    @Signed
    @Serialization(com.didichuxing.foundation.net.rpc.http.nrefdehdeftinutdrvkjfs_2.class)
    @Deserialization(com.didichuxing.foundation.gson.nrefdehdeftinuapklyq_2.class)
    void deleteFavorite(@BodyParameter("") Map<String, Object> params,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<DeleteFavoriteResponse> callback);

}
