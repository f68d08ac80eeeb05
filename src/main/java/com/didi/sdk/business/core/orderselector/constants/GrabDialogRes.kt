/*
 * Names six grab-order dialog steps; their ordinals follow the order declared.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * The steps of a grab-order dialog.
 */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS, GRAB_NORMAL, PK, GRAB_NUTUAL_SELECTION, ASK_IF_PSG_AGREE, QUERY_IF_PSG_AGREE
}
