package com.didi.sdk.business.api.serving.provider

/**
 * The order being served.
 */
interface ServingProvider
