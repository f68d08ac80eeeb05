/*
 * Declares the recording engine; its Session type has no members and only names one recording.
 */
package com.didi.sdk.business.api

/**
 * The recording engine; a Session is one recording.
 */
interface RecordEngine {
    interface Session
}
