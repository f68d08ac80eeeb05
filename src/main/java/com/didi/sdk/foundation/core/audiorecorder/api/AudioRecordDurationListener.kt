package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录制过程中的时长回调监听
 */
interface AudioRecordDurationListener {
    /**
     * 录制有效长度回调
     *
     * @param duration 录制有效长度
     */
    fun onRecordDuration(duration: Int)
}
