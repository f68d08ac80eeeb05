package com.didichuxing.upgrade.sdk;

import java.io.File;

import u40.CheckResult;

/**
 * 版本更新回调
 */
public interface IUpgradeCallback {

    /**
     * 回调检测结果
     *
     * @param success     检测是否成功
     * @param checkResult 检测结果
     */
    void onCheckResult(boolean success, CheckResult checkResult);

    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载进度
     *
     * @param progress 当前进度
     */
    void onDownloadProgress(int progress);

    /**
     * 下载完成
     */
    void onFinish();

    /**
     * 文件校验中
     */
    void onVerifying();

    /**
     * 文件校验失败
     *
     * @param state 错误码
     */
    void onVerifyFailed(int state);

    /**
     * 文件校验成功
     *
     * @param file 下载的apk文件
     */
    void onSuccess(File file);

    /**
     * 错误状态码
     *
     * @param state 错误类型
     */
    void onError(int state, String errMsg);

    /**
     * 下载状态发生了改变
     *
     * @param state 当前状态
     */
    void onStateChanged(int state);

}
