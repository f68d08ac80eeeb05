package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 粘性状态监听
 * */
interface StickyAudioRecordStateListener : AudioRecordStateListener
