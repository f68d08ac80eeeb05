/*
 * Exposes the audio recording feature through one process-wide facade that forwards every call to
 * a provider implementation looked up once through ServiceFactory. The lookup runs in the private
 * constructor, which the nested holder class triggers on first use, and its result is kept in a
 * final field. Each method checks that field for null before delegating: void calls then do
 * nothing, and boolean queries return false. Callers hold no state of their own; listeners,
 * configuration and recording state all live in the provider.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

import router.ServiceFactory;

public final class AudioRecordService
        implements AudioRecordServiceProvider {

    /**
     * Assigned once and never replaced, so a null here lasts for the life of the process and turns
     * every method into a no-op.
     */
    public final AudioRecordServiceProvider provider;

    /**
     * The JVM creates INSTANCE only when this holder class is first initialized, and class
     * initialization is thread-safe, so concurrent first calls still produce a single instance and
     * a single provider lookup.
     */
    public static final class Singleton {
        public static final AudioRecordService INSTANCE = new AudioRecordService();

        private Singleton() {}
    }

    /**
     * Every call returns the same object, so all callers share one provider and its registered
     * listeners.
     */
    public static final AudioRecordService getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * If getService() returns null, the facade still works but does nothing.
     */
    private AudioRecordService() {
        // The lookup is not repeated, so a provider that becomes available after this point is
        // never picked up by this instance.
        provider = ServiceFactory.build(AudioRecordServiceProvider.class).getService();
    }

    @Override
    public final boolean isInitialized() {
        // The short-circuit avoids a NullPointerException; with no provider this reports false
        // even after initialize has been called, because initialize was also a no-op.
        return (provider != null) && (provider.isInitialized());
    }

    @Override
    public final void addErrorListener(AudioRecordErrorListener audioRecordErrorListener) {
        // Arguments, including null listeners, pass through unchanged; any validation or duplicate
        // handling belongs to the provider.
        if (provider != null) {
            provider.addErrorListener(audioRecordErrorListener);
        }

    }

    @Override
    public final void removeErrorListener(AudioRecordErrorListener audioRecordErrorListener) {
        if (provider != null) {
            provider.removeErrorListener(audioRecordErrorListener);
        }

    }

    @Override
    public final void setMaxDuration(long l) {
        if (provider != null) {
            provider.setMaxDuration(l);
        }

    }

    @Override
    public final void release() {
        if (provider != null) {
            provider.release();
        }

    }

    @Override
    public final void addUploadListener(AudioRecordUploadListener audioRecordUploadListener) {
        if (provider != null) {
            provider.addUploadListener(audioRecordUploadListener);
        }

    }

    @Override
    public final void addDurationListener(AudioRecordDurationListener audioRecordDurationListener) {
        if (provider != null) {
            provider.addDurationListener(audioRecordDurationListener);
        }

    }

    @Override
    public final void addStateListener(AudioRecordStateListener audioRecordStateListener) {
        if (provider != null) {
            provider.addStateListener(audioRecordStateListener);
        }

    }

    /**
     * The scene number is forwarded as given, without any range check here.
     */
    @Override
    public final void requestMicPermissionForScene(int i,
                                                   FragmentActivity fragmentActivity,
                                                   MicPermissionCheckCallback micPermissionCheckCallback) {
        if (provider != null) {
            provider.requestMicPermissionForScene(i, fragmentActivity, micPermissionCheckCallback);
        }

    }

    @Override
    public final void startRecording() {
        if (provider != null) {
            provider.startRecording();
        }

    }

    @Override
    public final void removeDurationListener(AudioRecordDurationListener audioRecordDurationListener) {
        if (provider != null) {
            provider.removeDurationListener(audioRecordDurationListener);
        }

    }

    @Override
    public final boolean isRecording() {
        // Returns false rather than throwing when no provider exists, so callers cannot tell a
        // missing provider from an idle recorder.
        return (provider != null) && (provider.isRecording());
    }

    @Override
    public final void stopRecording() {
        if (provider != null) {
            provider.stopRecording();
        }

    }

    @Override
    public final void pauseRecording() {
        if (provider != null) {
            provider.pauseRecording();
        }

    }

    @Override
    public final void checkMicPermissionForScene(int i,
                                                 FragmentActivity fragmentActivity,
                                                 MicPermissionCheckCallback micPermissionCheckCallback) {
        if (provider != null) {
            provider.checkMicPermissionForScene(i, fragmentActivity, micPermissionCheckCallback);
        }

    }

    /**
     * Both configs go to the provider as they are, and nothing is stored on the facade.
     */
    @Override
    public final void initialize(AudioRecordConfig audioRecordConfig,
                                 AudioRecordServiceConfig audioRecordServiceConfig) {
        if (provider != null) {
            provider.initialize(audioRecordConfig, audioRecordServiceConfig);
        }
    }

    @Override
    public final void removeUploadListener(AudioRecordUploadListener audioRecordUploadListener) {
        if (provider != null) {
            provider.removeUploadListener(audioRecordUploadListener);
        }
    }

    @Override
    public final void resetRecording() {
        if (provider != null) {
            provider.resetRecording();
        }
    }

    @Override
    public final void requestMicPermission(FragmentActivity fragmentActivity,
                                           MicPermissionCheckCallback micPermissionCheckCallback) {
        if (provider != null) {
            provider.requestMicPermission(fragmentActivity, micPermissionCheckCallback);
        }
    }

    @Override
    public final void removeStateListener(AudioRecordStateListener audioRecordStateListener) {
        if (provider != null) {
            provider.removeStateListener(audioRecordStateListener);
        }

    }

    @Override
    public final boolean isPaused() {
        // Same rule as isRecording: a missing provider reads as not paused.
        return (provider != null) && (provider.isPaused());
    }
}
