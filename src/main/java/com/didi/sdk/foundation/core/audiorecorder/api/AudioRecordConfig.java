package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didi.sdk.business.api.RecordServiceProvider;

/**
 * The recording settings: RecordServiceProvider's config, under the recorder service's name.
 */
public class AudioRecordConfig extends RecordServiceProvider.AudioRecordConfig {
}
