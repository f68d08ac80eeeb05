/*
 * Builds the request parameters shared by the pay service calls and creates RPC services for one
 * base url. buildBaseParams gathers device data, the caller's order and product fields, stored ids
 * and the common parameters into one flat string map. post and postWithParams pass that map,
 * optionally extended, to HttpHelper together with the given service proxy. The constructor
 * initializes SystemUtil before anything reads from it.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import ft.UuidUtil;

import java.util.HashMap;
import java.util.Map;

import ku.CollectionUtils;

import s30.AppEnvironment;

public class HttpManager {
    public static final String TAG = "HttpManager";

    public Context context;
    public String url;

    public HttpHelper helper;
    public UniversalPayParams params;

    public HttpManager(Context context, UniversalPayParams integrationParams, String url) {
        SystemUtil.init(context);
        this.context = context;
        helper = new HttpHelper();
        params = integrationParams;
        this.url = url;
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appversion", SystemUtil.getVersionName(context));
        //手机型号
        map.put("model", SystemUtil.getModel());
        //手机系统版本号
        map.put("os", Build.VERSION.RELEASE);
        //渠道号
        map.put("channel", SystemUtil.getChannelId());
        //请求业务相关信息
        if (params != null) {
            map.put("oid", params.oid);
            map.put("product_id", params.bid + "");
            map.put("access_key_id", params.accessKeyId + "");
            // This token is replaced in the block below by the stored token, unless an exception
            // stops the block before that line.
            map.put("token", params.outToken);
        }

        // Failures in this block are swallowed, and the keys added before the exception are kept.
        try {
            map.put("lang", "zh-CN");
            map.put("suuid", UuidUtil.getSuuid());
            map.put("ddfp", SystemUtil.getIMEI());
            map.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            map.put("token", PayBaseParamUtil.getParam(context, "token"));
            map.put("app_uni_id", AppEnvironment.getAppUniId(context));
            // 请求公共参数
            Map<?, ?> commonPostData = PayBaseParamUtil.getCommonParams(context);
            // Common params are added last, so they override any earlier key with the same name;
            // entries with a null key or value are skipped.
            for (Map.Entry entry : commonPostData.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    map.put((String) entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logMap.toString());
        return map;
    }

    public Map<String, Object> post(Object serviceProxy) {
        return helper.buildParams(buildBaseParams(), serviceProxy);
    }

    public Map<String, Object> postWithParams(@Nullable Map<String, String> params, Object serviceProxy) {
        Map<String, String> baseParams = buildBaseParams();
        // Caller params are merged only when CollectionUtils reports them non-empty, and they go
        // in after the base params, so a caller key replaces a base key of the same name.
        if (!CollectionUtils.isEmpty(params)) {
            baseParams.putAll(params);
        }
        return helper.buildParams(baseParams, serviceProxy);
    }

    public <T extends RpcService> T createService(Class<T> clazz) {
        // A new RpcServiceFactory is built on each call, using this manager's context and base
        // url.
        return new RpcServiceFactory(context).nrefdehdeftinuidmjnikq(clazz, url);
    }
}
