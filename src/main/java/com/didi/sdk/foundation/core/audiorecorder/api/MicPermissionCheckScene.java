/*
 * A source-only annotation whose int constants mark the scene; the recorder service accepts a
 * scene, but its answer does not depend on it.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where the microphone permission is asked for: going online, ending a trip, a trip check.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MicPermissionCheckScene {
    int START_OFF = 1;
    int AUTO_END_OFF = 2;
    int TRIP_CHECK = 3;
}
