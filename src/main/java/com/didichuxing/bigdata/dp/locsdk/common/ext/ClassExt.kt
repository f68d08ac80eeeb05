/*
 * Reports whether a class name loads via Class.forName, treating ClassNotFoundException as absent.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

fun String.isClassExists() : Boolean {
    var isClassExist = false
    try {
        Class.forName(this)
        isClassExist = true
    } catch (e: ClassNotFoundException) {

    }

    return isClassExist
}
