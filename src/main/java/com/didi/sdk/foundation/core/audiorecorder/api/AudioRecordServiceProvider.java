package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import remote.RemoteService;

/**
 * 录音 模块对外提供的动态服务
 * 所有定义在此类内的方法,必须为公共的接口调用方法
 * 通过AudioRecordService实现单例
 */
@RemoteService
public interface AudioRecordServiceProvider {
    /**
     * Default for setMaxDuration. This interface does not define what 0 means; AudioRecordService
     * forwards any value unchanged.
     */
    long DEFAULT_MAX_DURATION = 0L;

    /**
     * 添加录音模块事件接口监听器
     */
    void addStateListener(@NonNull AudioRecordStateListener listener);

    /**
     * 移除录音模块事件接口监听器
     */
    void removeStateListener(@NonNull AudioRecordStateListener listener);

    /**
     * 设置最大录音时长
     */
    void setMaxDuration(long maxDuration);

    /** 返回录音模块是否初始化完成 */
     boolean isInitialized();

    /**
     * Reached only through AudioRecordService, which drops the call when no implementation was
     * found; isPaused() then returns false.
     */
    void pauseRecording();

    /**
     * 添加录音时发生错误的回调监听器
     */
    void addErrorListener(@NonNull AudioRecordErrorListener audioRecordErrorListener);

    /**
     * 移除语音录制时发生错误的回调监听器
     */
    void removeErrorListener(@NonNull AudioRecordErrorListener audioRecordErrorListener);

    /**
     * 添加音频上传结果的回调监听器
     * @param uploadListener 上传结果的回调
     */
    void addUploadListener(@NonNull AudioRecordUploadListener uploadListener);

    /**
     * 移除音频上传的回调
     * @param uploadListener 上传的回调监听器
     */
    void removeUploadListener(@NonNull AudioRecordUploadListener uploadListener);

    /**
     * 重置录音服务
     */
    void resetRecording();

    /**
     * 添加录制时长变化的监听器
     */
    void addDurationListener(@NonNull AudioRecordDurationListener audioRecordDurationListener);

    /**
     * 移除录制时长变化的监听器
     */
    void removeDurationListener(@NonNull AudioRecordDurationListener audioRecordDurationListener);

    /**
     * 开始录音
     */
    void startRecording();

    /**
     * 按业务场景检查录音权限，fragmentActivity作为申请权限的承载实体
     *
     * @param scene 业务场景编号
     * @param fragmentActivity 申请录音权限的承载实体
     * @param callback 录音权限的状态回调
     */
    void checkMicPermissionForScene(@MicPermissionCheckScene int scene, @Nullable FragmentActivity fragmentActivity, @Nullable MicPermissionCheckCallback callback);

    /**
     * 按业务场景申请录音权限，fragmentActivity作为申请权限的承载实体
     *
     * @param scene 业务场景
     * @param fragmentActivity 申请录音权限的承载实体
     * @param callback 录音权限获取的状态回调
     */
    void requestMicPermissionForScene(@MicPermissionCheckScene int scene, @Nullable FragmentActivity fragmentActivity, @Nullable MicPermissionCheckCallback callback);

    /**
     * 申请获取录音权限，fragmentActivity作为申请权限的承载实体
     *
     * @param fragmentActivity 申请录音权限的承载实体
     * @param callback 录音权限获取的状态回调
     */
    void requestMicPermission(@Nullable FragmentActivity fragmentActivity, @Nullable MicPermissionCheckCallback callback);

    /**
     * 录音模块初始化
     * @param recordConfig 录音模块相关参数配置
     * @param serviceConfig 录音服务的相关配置
     */
    void initialize(@NonNull AudioRecordConfig recordConfig, @NonNull AudioRecordServiceConfig serviceConfig);

    /**
     * When no implementation exists, AudioRecordService drops this call silently and isRecording()
     * keeps returning false, so a stop can never be confirmed.
     */
    void stopRecording();

    /** 判断录音是否暂停  */
    boolean isPaused();

    /** 判断录音是否正在录音 */
    boolean isRecording();

    /** 服务方释放资源 */
     void release();
}
