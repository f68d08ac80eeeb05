package com.didi.sdk.audiorecorder.model

import java.io.File

/** A finished recording. */
class RecordResult(val file: File, val durationMs: Long)
