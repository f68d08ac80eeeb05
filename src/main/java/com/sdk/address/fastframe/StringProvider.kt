/*
 * It is a fun interface, so a lambda from resource id to text can implement it.
 */
package com.sdk.address.fastframe

/**
 * Gives the text of a string resource.
 */
fun interface StringProvider {
    fun getString(resId: Int): String
}
