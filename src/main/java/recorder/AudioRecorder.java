package recorder;

import com.didi.sdk.audiorecorder.model.RecordResult;

/**
 * 音频录制提供方
 */
public interface AudioRecorder {

    /**
     * 开始
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 停止
     */
    void stop();

    /**
     * 释放
     */
    void release();

    /**
     * 返回当前状态是否为正在录制状态
     *
     * @return true：正在录制；false：未开始录制或已停止录制
     */
    boolean isRecording();

    /**
     * 生命周期监听
     */
    void setLifecycleListener(LifecycleListener lifecycleListener);

    /**
     * 标记监听
     */
    void setFlagListener(FlagListener flagListener);

    /**
     * error listener
     */
    void setErrorListener(ErrorListener errorListener);

    /**
     * 生命周期监听
     */
    interface LifecycleListener {

        /**
         * 启动后回调
         */
        void onStart();

        /**
         * 恢复后回调
         */
        void onResume();

        /**
         * 暂停后回调
         */
        void onPause();

        /**
         * 中断后回调
         */
        void onStop();

    }

    /**
     * 标记监听
     */
    interface FlagListener {

        /**
         * disable flag change
         *
         * @param disable disable or not
         */
        void onFlagChanged(boolean disable);

    }

    /**
     * error listener
     */
    interface ErrorListener {

        /**
         * on error
         *
         * @param code code
         */
        void onError(int code);

    }

    /**
     * 结果监听
     */
    interface ResultListener {

        /**
         * 录音结果
         *
         * @param result RecordResult
         */
        void onRecordResult(RecordResult result);

        /**
         * 录音失败
         *
         * @param errorMessage errorMessage
         */
        void onRecordError(String errorMessage);

    }

    /**
     * pcm数据监听
     */
    interface PcmListener extends LifecycleListener {

        /**
         * pcm数据
         *
         * @param buffer 音频数据 buffer
         * @param offset 偏移量
         * @param size   有效数据长度
         */
        void onPcmData(byte[] buffer, int offset, int size);

    }

    /**
     * notifier
     */
    interface Notifier {

        /**
         * Unlike the other listeners here, it takes no arguments, so readiness is the only
         * information it delivers.
         */
        void onReady();

    }

    /**
     * text result listener
     */
    interface TextListener {

        /**
         * result
         *
         * @param result result
         */
        void onResult(String result);

        /**
         * failure
         *
         * @param error error
         */
        void onFailure(String error);

    }

    /**
     * code listener
     */
    interface CodeListener {

        /**
         * code
         *
         * @param code code
         */
        void onCode(int code);

    }

    /**
     * string listener
     */
    interface StringListener {

        /**
         * info
         *
         * @param info info
         */
        void onInfo(String info);

        /**
         * warning
         *
         * @param warning warning
         */
        void onWarning(String warning);

    }

    /**
     * result controller
     */
    interface Controller {

        /**
         * set pcm16k listener
         *
         * @param pcm16kFeed pcm16kFeed
         */
        void setPcm16kListener(AudioModuleApi.Pcm16kFeed pcm16kFeed);

        /**
         * set code listener
         *
         * @param listener listener
         */
        void setCodeListener(CodeListener listener);

        /**
         * set text listener
         *
         * @param listener listener
         */
        void setTextListener(TextListener listener);

        /**
         * set string listener
         *
         * @param listener listener
         */
        void setStringListener(StringListener listener);

    }

}
