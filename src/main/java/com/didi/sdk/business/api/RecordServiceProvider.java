/*
 * Defines the service contract for an audio recording feature, with its constant tables, value
 * types and callback interfaces nested inside one interface. Callers get a provider and reach
 * recording control, event logging, configuration and an on-screen overlay through its getters.
 * AudioRecordConfig is either parsed from JSON with Gson, which must happen off the main thread,
 * or built with fixed defaults. OverlayPosition values come only from a builder, which needs an
 * active region before build(). State changes and error codes reach callers through listeners
 * registered on the RecordController.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.provider.ServingProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Single entry point of the contract: implementations hand out each nested collaborator through
 * the getters at the end, and ReadyCallback receives the provider itself.
 */
@ServiceProviderInterface
public interface RecordServiceProvider {

    /**
     * Each STATE_n holds the int n, from 1 to 20, so a state arrives as a plain int and is
     * compared against these constants.
     */
    interface RecordState {

        int STATE_1 = 1;

        int STATE_2 = 2;

        int STATE_3 = 3;

        int STATE_4 = 4;

        int STATE_5 = 5;

        int STATE_6 = 6;

        int STATE_7 = 7;

        int STATE_8 = 8;

        int STATE_9 = 9;

        int STATE_10 = 10;

        int STATE_11 = 11;

        int STATE_12 = 12;

        int STATE_13 = 13;

        int STATE_14 = 14;

        int STATE_15 = 15;

        int STATE_16 = 16;

        int STATE_17 = 17;

        int STATE_18 = 18;

        int STATE_19 = 19;

        int STATE_20 = 20;

        /**
         * CODE_0 to CODE_7 equal their suffix, but CODE_8 is -1. TYPE_n and FLAG_1 reuse the same
         * small ints, so a bare int cannot tell which group it belongs to without context.
         */
        interface StatusValues {

            int CODE_0 = 0;

            int CODE_1 = 1;

            int CODE_2 = 2;

            int CODE_3 = 3;

            int CODE_4 = 4;

            int CODE_5 = 5;

            int CODE_6 = 6;

            int CODE_7 = 7;

            int CODE_8 = -1;

            int TYPE_1 = 1;

            int TYPE_2 = 2;

            int TYPE_3 = 3;

            int TYPE_4 = 4;

            int FLAG_1 = 1;

            /**
             * Many names share one string. For example, VALUE_1_A through VALUE_1_M are all "1",
             * so an equals() check on a received value matches every name of that number. VALUE_8
             * to VALUE_11 each have a single name.
             */
            String VALUE_0_A = "0";

            String VALUE_0_B = "0";

            String VALUE_0_C = "0";

            String VALUE_0_D = "0";

            String VALUE_0_E = "0";

            String VALUE_0_F = "0";

            String VALUE_0_G = "0";

            String VALUE_1_A = "1";

            String VALUE_1_B = "1";

            String VALUE_1_C = "1";

            String VALUE_1_D = "1";

            String VALUE_1_E = "1";

            String VALUE_1_F = "1";

            String VALUE_1_G = "1";

            String VALUE_1_H = "1";

            String VALUE_1_I = "1";

            String VALUE_1_J = "1";

            String VALUE_1_K = "1";

            String VALUE_1_L = "1";

            String VALUE_1_M = "1";

            String VALUE_2_A = "2";

            String VALUE_2_B = "2";

            String VALUE_2_C = "2";

            String VALUE_2_D = "2";

            String VALUE_2_E = "2";

            String VALUE_2_F = "2";

            String VALUE_2_G = "2";

            String VALUE_2_H = "2";

            String VALUE_3_A = "3";

            String VALUE_3_B = "3";

            String VALUE_3_C = "3";

            String VALUE_3_D = "3";

            String VALUE_3_E = "3";

            String VALUE_3_F = "3";

            String VALUE_4_A = "4";

            String VALUE_4_B = "4";

            String VALUE_4_C = "4";

            String VALUE_4_D = "4";

            String VALUE_4_E = "4";

            String VALUE_5_A = "5";

            String VALUE_5_B = "5";

            String VALUE_5_C = "5";

            String VALUE_6_A = "6";

            String VALUE_6_B = "6";

            String VALUE_6_C = "6";

            String VALUE_7_A = "7";

            String VALUE_7_B = "7";

            String VALUE_8 = "8";

            String VALUE_9 = "9";

            String VALUE_10 = "10";

            String VALUE_11 = "11";
        }
    }

    /**
     * Each call takes the target Activity. showWithPosition also takes an OverlayPosition, which
     * can only be made through OverlayPositionBuilder.
     */
    interface OverlayController {

        void show(Activity activity);

        void showWithPosition(Activity activity, OverlayPosition position);

        void hide(Activity activity);

        /**
         * The private constructor means instances come only from OverlayPositionBuilder.build().
         * The getters expose what the builder held at that moment.
         */
        final class OverlayPosition {

            /**
             * Both mode values are negative, so they differ from 0, which is what mode holds when
             * no position setter ran on the builder.
             */
            public static final int MODE_AUTO = -1;
            public static final int MODE_MANUAL = -2;

            /**
             * Source-retention marker on mode parameters; it is dropped from class files and does
             * no checking at run time.
             */
            @Retention (RetentionPolicy.SOURCE)
            public @interface PositionMode {
            }

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            /**
             * Returns the stored Rect itself. When the region came from useDefaultRegion, this is
             * the builder's single static instance, so changing it would change the default for
             * every later position.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }

            private final int gravity;

            private final int x;

            private final int y;

            private int mode;

            private final Rect activeRegion;

            @Override
            public String toString() {
                return "LocationProvider{"
                        + "mGravity=" + gravity
                        + ", mX=" + x
                        + ", mY=" + y
                        + ", mMode=" + mode
                        + ", mActiveRegion=" + activeRegion
                        + "}";
            }

            /**
             * @noinspection unused
             */
            public static class OverlayPositionBuilder {

                /**
                 * Computed once, when the builder class loads, from the system display size at
                 * that moment. For example, a 1080x2340 screen gives Rect(0, 0, 1080, 2340). It
                 * does not follow later rotation or resizing.
                 */
                private static final Rect DEFAULT_REGION
                        = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
                                Resources.getSystem().getDisplayMetrics().heightPixels);

                /**
                 * The default anchor is the bottom, end-side corner; only the deprecated
                 * setGravity changes it.
                 */
                private int gravity = Gravity.END | Gravity.BOTTOM;

                private int x;

                private int y;

                /**
                 * Stays 0 unless setPosition or setPositionWithMode runs, and 0 is neither
                 * MODE_AUTO nor MODE_MANUAL.
                 */
                private int mode;

                private Rect activeRegion;

                /**
                 * @param gravity {@link Gravity}
                 * @return {@link OverlayPositionBuilder}
                 * @deprecated
                 */
                @Deprecated
                public OverlayPositionBuilder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                public OverlayPositionBuilder setPosition(int x, int y) {
                    // Delegates with MODE_AUTO, so setPosition(x, y) and setPositionWithMode(x, y,
                    // MODE_AUTO) give the same result.
                    setPositionWithMode(x, y, MODE_AUTO);
                    return this;
                }

                /**
                 * Overwrites x, y and mode together; when setters are called more than once, the
                 * last call wins.
                 */
                public OverlayPositionBuilder setPositionWithMode(int x, int y, @PositionMode int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                public OverlayPositionBuilder setActiveRegion(Rect region) {
                    this.activeRegion = region;
                    return this;
                }

                public OverlayPositionBuilder useDefaultRegion() {
                    // Passes the shared static DEFAULT_REGION rather than a new Rect, so every
                    // position built this way refers to the same object.
                    return this.setActiveRegion(DEFAULT_REGION);
                }

                public OverlayPosition build() {
                    // The assert only runs when assertions are enabled. Otherwise a builder with
                    // no region builds a position whose getActiveRegion returns null, so call
                    // setActiveRegion or useDefaultRegion first.
                    assert activeRegion != null;
                    return new OverlayPosition(gravity, x, y, mode, activeRegion);
                }
            }

            private OverlayPosition(int gravity, int x, int y, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }
        }
    }

    /**
     * Base for controlling one recording. The session comes from the one-argument constructor or
     * from a subclass writing the protected field, and stays null after the no-argument
     * constructor until then.
     */
    abstract class RecordHandle {

        protected RecordEngine.Session session;

        public RecordHandle() {
        }

        public RecordHandle(RecordEngine.Session session) {
            this.session = session;
        }

        public RecordEngine.Session getSession() {
            return session;
        }

        public abstract void pause();

        public abstract void resume();

        public abstract void cancel();

        public abstract boolean isPaused();

        public abstract boolean isStarted();

        public abstract void release();
    }

    /**
     * Four ways to log an event id, each adding more text: a message, then a topic name and
     * detail, then an extra string.
     */
    interface EventLogger {

        void logEvent(int eventId);

        void logEventWithMessage(int eventId, String msg);

        void logEventWithDetail(int eventId, String topicName, String detail);

        void logEventWithExtras(int eventId, String topicName, String detail, String extra);
    }

    /**
     * Lifecycle calls plus listener registration. Each set method has a matching remove method
     * that takes the same listener instance.
     */
    interface RecordController {

        /**
         * Trying to start the record.
         */
        void start();

        /**
         * Trying to stop the record.
         */
        void stop();

        /**
         * Clear all resources held.
         */
        void dispose();

        /**
         * Whether the record is working.
         *
         * @return true if working, otherwise false.
         */
        boolean isActive();

        /**
         * Register a listener for record error code.
         *
         * @param listener listener.
         */
        void setErrorListener(ErrorCallback listener);

        /**
         * Un-register the registered listener, got by method {@link #setErrorListener(ErrorCallback)}.
         *
         * @param listener listener.
         */
        void removeErrorListener(ErrorCallback listener);

        /**
         * Register a listener when the record state changed.
         *
         * @param listener listener.
         */
        void setStateListener(RecordStateListener listener);

        /**
         * Un-register a listener which got by method {@link #setStateListener(RecordStateListener)}
         *
         * @param listener listener.
         */
        void removeStateListener(RecordStateListener listener);
    }

    /**
     * Fields are filled by Gson from the JSON keys named in SerializedName, or by createDefault.
     * The three time getters return their stored ints multiplied by 1000, not as stored.
     */
    class AudioRecordConfig {

        /**
         * LIMIT_180 and LIMIT_600 are the values createDefault uses for the permission timeout and
         * the prolonged record time.
         */
        public static final int LIMIT_180 = 180;

        public static final int LIMIT_600 = 10 * 60;

        public static final int LIMIT_1000 = 1000;

        public static final int LIMIT_1800 = 1800;

        public static final int LIMIT_5 = 5;

        private static final int DEFAULT_SEGMENT_LEN = 5;

        private static final int DEFAULT_EXPIRED_DAY = 14;

        private static final int DEFAULT_GUARD_SPLIT = 30;

        @SerializedName (value = "upload_url")
        private String mUploadUrl;

        @SerializedName (value = "max_retry")
        private int mMaxUploadRetry;

        @SerializedName (value = "max_save_day")
        private int mAudioExpiredDay;

        @SerializedName (value = "auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName (value = "guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        @SerializedName (value = "sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        @SerializedName (value = "microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName (value = "prolonged_duration")
        private int mProlongedRecordTime;

        @SerializedName (value = "prolonged_duration2")
        private int mProlongedRecordTime2;

        @SerializedName (value = "microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Checks run in order: a call on the main thread throws IllegalStateException, then null
         * or empty input throws NullPointerException. Malformed JSON is only logged as a warning
         * and yields null rather than an exception, so callers must null-check the result. Keys
         * missing from the JSON leave their fields at 0 or null.
         */
        public static AudioRecordConfig fromJson(String jsonStr)
                throws NullPointerException, JsonParseException {
            // Compares loopers to detect the main thread. On a worker thread without a Looper,
            // myLooper() is null, so the call passes.
            if (Looper.getMainLooper() == Looper.myLooper()){
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException(
                        "Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            AudioRecordConfig record = null;
            try {
                record = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return record;
        }

        /**
         * Upload URLs are set to null explicitly. Fields not set here keep Java defaults: the
         * second prolonged time is 0 and the microphone block is null, so getProlongedRecordTime2
         * returns 0 and getMicrophoneBlock returns null.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_SPLIT);
            // A literal 5 rather than one of the named constants, although it equals LIMIT_5.
            config.setMaxUploadRetry(5);
            config.setGrantPermisTimeout(LIMIT_180);
            config.setProlongedRecordTime(LIMIT_600);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            this.mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            this.mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            this.mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Returns the stored value times 1000; for example, the default 180 gives 180000. The int
         * product wraps for stored values above 2147483.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * 1000;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            this.mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Scaled the same way: the default 600 gives 600000.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * 1000;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            this.mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Scaled the same way. It is 0 unless the prolonged_duration2 JSON key or the setter
         * supplied a value.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * 1000;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            return "AudioRecordConfig{"
                    + "mUploadUrl='" + mUploadUrl + '\''
                    + ", mMaxUploadRetry=" + mMaxUploadRetry
                    + ", mAudioExpiredDay=" + mAudioExpiredDay
                    + ", mAudioSegmentLen=" + mAudioSegmentLen
                    + ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl
                    + ", mGrantPermisTimeout=" + mGrantPermisTimeout
                    + ", mProlongedRecordTime=" + mProlongedRecordTime
                    + ", mMicrophoneBlock=" + mMicrophoneBlock
                    + '}';
        }

        /**
         * Nested JSON object under the microphone_block key, holding text, a tts string, an int
         * array and a flag. It implements Serializable, so it can go through Java serialization on
         * its own.
         */
        public static class MicrophoneBlock implements Serializable {

            @SerializedName (value = "text")
            private String mText;

            @SerializedName (value = "tts")
            private String mTts;

            @SerializedName (value = "time_arr")
            private int[] mTimeArr;

            @SerializedName (value = "flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the field's array itself, not a copy, and the setter stores the caller's
             * array the same way, so edits on either side show up in this object.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] titmeArr) {
                this.mTimeArr = titmeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints "null" when no array was set, so this never throws on a
                // missing time_arr.
                return "MicrophoneBlock{"
                        + "mText=" + mText
                        + ", mTts=" + mTts
                        + ", mTitmeArr=" + Arrays.toString(mTimeArr)
                        + ", mFlag=" + mFlag
                        + '}';
            }
        }
    }

    /**
     * Receives errors as plain int codes; which constants those codes match is not defined in this
     * type.
     */
    interface ErrorCallback {

        /**
         * 当录音流程中遇到错误时,通知错误码.
         */
        void onError(int error);
    }

    /**
     * Registered through RecordController.setStateListener and removed with removeStateListener,
     * using the same instance.
     */
    interface RecordStateListener {
        /**
         * 当录音流程开始
         */
        void onStart();

        /**
         * 当录音流程生命周期开始，进入onPause()状态
         */
        void onPause();

        /**
         * 当录音流程生命周期从onPause()恢复到onResume()状态
         */
        void onResume();

        /**
         * 当录音流程结束
         */
        void onStop();
    }

    /**
     * Declares no methods of its own; it is a separate type that implementations can tell apart
     * from a plain RecordStateListener with instanceof.
     */
    interface ExtendedRecordStateListener extends RecordStateListener {
    }

    /**
     * Registered through setReadyCallback; onSuccess passes back the provider so the caller can
     * use its getters.
     */
    interface ReadyCallback {
        void onSuccess(RecordServiceProvider recordService);
    }

    /**
     * Each getter here returns one of the nested types above, so callers reach the handle,
     * logging, control, configuration and overlay through one provider.
     */
    RecordHandle getHandle();

    EventLogger getEventLogger();

    RecordController getRecordController();

    /**
     * The config object is of the type above, so its time getters already apply the 1000
     * multiplier.
     */
    AudioRecordConfig getConfig();

    /**
     * Takes the hosting Activity and an order id string.
     */
    void launchRecord(Activity activity, String orderId);

    void init();

    OverlayController getOverlayController();

    boolean isRecording();

    void setReadyCallback(ReadyCallback callback);

    /**
     * Returns the ServingProvider imported from the serving.provider package, the one collaborator
     * not declared in this interface.
     */
    ServingProvider getServingProvider();
}
