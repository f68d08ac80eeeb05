/*
 * Callback for one login attempt: success gives an app id and token, failure a cause.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

public interface ThirdPartyLoginListener {

    /**
     * 成功接口
     */
    void onSuccess(String appId, String token);

    /**
     * 失败接口
     */
    void onFailure(Exception cause);

    void onResponse(ThirdPartyLoginResp resp);
}
