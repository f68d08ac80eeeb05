/*
 * Holds listener types as nested interfaces; RequestListener has no methods, so it only marks a
 * type.
 */
package com.didi.sdk.business.api

/**
 * Listener contracts of the business services.
 */
class Listeners {
    interface RequestListener
}
