package com.didi.sdk.business.core.orderselector.constants

/**
 * Where the order selector is asked for orders.
 */
enum class RequestScene
