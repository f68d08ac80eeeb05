/*
 * Names the audio formats as int constants, with an annotation kept only in source for marking
 * ints that hold one.
 */
package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AudioConstants {

    /** The audio format of a message's speech: 16 kHz mono 16-bit PCM, or MP3. */
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioFormat {
        int PCM = 1;
        int MP3 = 2;
    }
}
