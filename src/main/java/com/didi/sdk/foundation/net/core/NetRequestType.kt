/*
 * NetRequestManager sends POST params as a form and sends the params of any other method as query
 * parameters.
 */
package com.didi.sdk.foundation.net.core

enum class NetRequestType {
    GET, POST;

    companion object {
        @JvmStatic
        fun getDefault() = GET
    }
}
