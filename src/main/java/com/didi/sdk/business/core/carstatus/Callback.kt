package com.didi.sdk.business.core.carstatus

/**
 * Told how going online or offline ended.
 */
interface Callback
