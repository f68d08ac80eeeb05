/*
 * A base for audio processing modules that guards the subclass hooks performStart and performStop
 * with an atomic started flag inside synchronized start and stop methods, so each hook runs only
 * when the state really changes. Subclasses report failures through notifyError, which forwards
 * the int code to whatever listener setErrorListener last stored. isStarted logs only when the
 * DEBUG switch of PcmRecorderImpl is on.
 */
package recorder;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public abstract class AudioProcessModule implements AudioModuleApi.Startable, AudioModuleApi.StreamConsumer {
    /**
     * Tags every log line with this instance's toString(), so output from several modules can be
     * told apart.
     */
    public final String logPrefix = "AudioProcessModule(" + this + ")" + " -> ";

    public AtomicBoolean started = new AtomicBoolean(false);

    public AudioRecorder.ErrorListener errorListener;
    public AudioRecorder.FlagListener flagListener;

    /**
     * 返回是否已经开始处理
     *
     * @return true：已经开始处理；false：未开始处理
     */
    @Override
    public synchronized final boolean isStarted() {
        boolean isStarted = started.get();
        if (com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl.DEBUG) {
            Logger.log(logPrefix + "isStarted: " + isStarted);
        }
        return isStarted;
    }

    public final void setFlagListener(AudioRecorder.FlagListener flagListener) {
        this.flagListener = flagListener;
    }

    @Override
    public final void setErrorListener(AudioRecorder.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void notifyError(int code) {
        // Reading the field into a local once means a concurrent setErrorListener(null) between
        // the null check and the call cannot cause a NullPointerException.
        AudioRecorder.ErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(code);
        }
    }

    /**
     * 开始处理
     */
    @Override
    public synchronized final void start() {
        Logger.log(logPrefix + "start -> " + "mIsStarted = " + started.get());
        if (started.get()) {
            return;
        }
        Logger.log(logPrefix + "start -> " + "performStart");
        boolean success = performStart();
        Logger.log(logPrefix + "start -> " + "performStart2");
        // The flag takes performStart's result, so a failed start leaves the module stopped, and a
        // later start() runs performStart again.
        started.set(success);
        Logger.log(logPrefix + "start -> " + "mIsStarted = " + started.get());
    }

    /**
     * 停止处理
     */
    @Override
    public synchronized final void stop() {
        Logger.log(logPrefix + "stop -> " + "mIsStarted = " + started.get());
        if (started.get()) {
            // The flag is cleared before performStop runs, so a repeated stop() returns without
            // stopping twice; stop() on a never-started module does nothing.
            started.set(false);
            Logger.log(logPrefix + "stop -> " + "mIsStarted = " + started.get());
            Logger.log(logPrefix + "stop -> " + "performStop");
            performStop();
            Logger.log(logPrefix + "stop -> " + "performStop2");
        }
    }

    /**
     * 是否执行完成
     *
     * @return false 执行完成失败
     */
    public abstract boolean performStart();

    public abstract void performStop();

}
