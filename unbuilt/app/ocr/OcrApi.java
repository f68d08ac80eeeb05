/*
 * Declares the OCR SDK's risk-gateway endpoints as an RpcService interface whose annotated methods
 * the foundation rpc library turns into requests. Each method is marked @Signed with a JSON
 * content type and serializes its request with JsonSerializer. Replies come back as raw strings
 * for the two SDK-fetch endpoints and as Gson-mapped DoorGodResponse objects for the X1 rule check
 * and VIN analysis. Results arrive through a callback targeted at the main thread.
 */
package app.ocr;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import http.Signed;
import serializer.JsonSerializer;

/**
 * Applies BizAccessInterceptor to every method declared here.
 */
@Interception(BizAccessInterceptor.class)
public interface OcrApi extends RpcService {

    /**
     * The empty-named body and query parameters take whole maps rather than single named fields.
     */
    @Signed(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @Serialization(JsonSerializer.class)
    @Deserialization(StringDeserializer.class)
    Object getOcrSdkEncrypted(@BodyParameter("") Map<String, Object> bodyParams,
                    @QueryParameter("") Map<String, Object> queryParams,
                    @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * Gson maps the reply into a DoorGodResponse wrapping an X1RuleCheckRespResult, which is the
     * type the callback receives.
     */
    @Signed(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @Serialization(JsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    Object checkX1Rule(@BodyParameter("") Map<String, Object> bodyParams,
                    @QueryParameter("") Map<String, Object> queryParams,
                    @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);

    /**
     * Unlike the other endpoints, this one builds its body from four named fields instead of one
     * map, and it sends bizCode as an int.
     */
    @Signed(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @Serialization(JsonSerializer.class)
    @Deserialization(StringDeserializer.class)
    Object getOcrSdk(@BodyParameter("oneId") String oneId,
                    @BodyParameter("bizCode") int bizCode,
                    @BodyParameter("token") String token,
                    @BodyParameter("dataJson") String dataJson,
                    @QueryParameter("") Map<String, Object> queryParams,
                    @TargetThread(ThreadType.MAIN) Callback<String> callback);


    /**
     * Same shape as the X1 rule check, but the reply's result type is VinAnalysisRespResult.
     */
    @Signed(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @Serialization(JsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    Object queryVinAnalysis(@BodyParameter("") Map<String, Object> bodyParams,
                    @QueryParameter("") Map<String, Object> queryParams,
                    @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);
}
