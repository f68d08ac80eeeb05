package com.didi.sdk.business.core.smartcall.api.model

/**
 * A secured call between driver and passenger.
 */
class SecurityCallEntity
