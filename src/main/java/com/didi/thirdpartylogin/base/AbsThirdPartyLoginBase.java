/*
 * Base class for one third-party login method. Subclasses supply the names, the login flow and
 * activity-result forwarding. They report the outcome through notifySuccess or notifyFailure,
 * which pass it to the stored listener.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class AbsThirdPartyLoginBase {

    public String appId;
    public String appKey;
    public int loginStatus;
    /**
     * The base class never assigns this; notifySuccess and notifyFailure clear it after use, so
     * each listener gets at most one result.
     */
    public ThirdPartyLoginListener listener = null;

    public AbsThirdPartyLoginBase(String appId) {
        this.appId = appId;
    }

    public abstract String getPlatformName();

    public void setLoginStatus(int status){
        loginStatus = status;
    }

    public boolean isPrefetchRequired(){
        return false;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /**
     * 输出日志
     */
    public void log(String content) {
        ThirdPartyLoginManager.log(content);
    }

    /**
     * 登录方式的名字
     */
    public abstract String getSdkName();


    /**
     * 当前登录方式是否开启
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract void login(Activity activity, ThirdPartyLoginListener listener);

    /**
     * 用于转发onActivityResult
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * A second notify call after the first only writes a log line, because the listener is already
     * null.
     */
    public void notifySuccess(String appId,String token){
        log(getPlatformName()+"获取成功");
        if (listener != null) {
            listener.onSuccess(appId,token);
            listener = null;
        }
    }

    public void notifyFailure(Exception cause){
        // A null cause adds nothing to the log text, and null is still passed to onFailure.
        log(getPlatformName()+"获取失败" + (cause == null ? "" : cause.toString()));
        if (listener != null) {
            listener.onFailure(cause);
            listener = null;
        }
    }
}
