/*
 * Declares only a nested interface that gives a request a tag.
 */
package com.didi.sdk.foundation.net.biz

/**
 * Watches the requests that NetRequestManager sends.
 */
interface NetRequestObserver {

    interface RequestTagProvider {
        fun getTag(): Any?
    }
}
