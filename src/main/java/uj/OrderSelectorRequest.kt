/*
 * Immutable pairing of a RequestScene with an OperationType, carried together as one request.
 */
package uj

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class OrderSelectorRequest(
    val requestScene: RequestScene,
    val operationType: OperationType
)
