package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives the error code each time a recording attempt fails.
 */
interface AudioRecordErrorListener {
    /**
     * 录制出错
     *
     * @param errCode 错误码
     */
    fun onRecordError(errCode: Int)
}
