/*
 * Called after the state becomes stopped, with the file already closed for writing.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/**
 * Given each finished recording's file, to upload.
 */
interface AudioRecordUploadListener {
    fun onRecordFile(file: File)
}
