package com.didi.sdk.audiorecorder.helper.recorder.modules

import recorder.AudioModuleApi

/**
 * Reads PCM from the microphone and feeds it to its feeds while started.
 */
interface PcmRecorder : AudioModuleApi.Startable, AudioModuleApi.StreamConsumer, AudioModuleApi.FeedRegistry
