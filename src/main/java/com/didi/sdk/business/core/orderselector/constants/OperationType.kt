package com.didi.sdk.business.core.orderselector.constants

/**
 * What the driver does in the order selector.
 */
enum class OperationType
