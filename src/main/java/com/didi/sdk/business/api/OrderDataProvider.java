/*
 * Declares the order data contract; an order reports its pay type as an int.
 */
package com.didi.sdk.business.api;

/**
 * The current order's data.
 */
public interface OrderDataProvider {

    interface OrderInfo {
        int getPayType();
    }
}
