/*
 * Turns an RpcService response into a typed result for a PayServiceCallback. onSuccess treats
 * errno 0 as success, parses the data field with JsonUtil into dataClass and hands the result on;
 * any other errno is forwarded with the server's message. Transport failures, null parse results
 * and exceptions all become an Error with code -1 and the generic network-failure string.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * 网络请求callback
 */
public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {

    public static final String TAG = "HttpCallback";
    public final Context context;
    public final Class<T> dataClass;
    public final PayServiceCallback<T> callback;
    /**
     * Used only as a label in the debug logs; empty by default.
     */
    public String requestTag = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.dataClass = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            if (baseResponse.errno == 0) {
                // Missing data is parsed as "{}" rather than skipped, so a successful response
                // still reaches the parser.
                String dataStr = "{}";
                if (baseResponse.data != null) {
                    dataStr = baseResponse.data.toString();
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + dataStr);

                if (callback != null) {
                    // Unchecked cast; a null result from the parser is reported as failure -1
                    // instead of passing null to onSuccess.
                    T data = (T) JsonUtil.objectFromJson(dataStr, dataClass);
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse
                        .errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            // Catches anything thrown above, including a null response or an exception thrown by
            // the callback's onSuccess, and reports it as failure -1.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
