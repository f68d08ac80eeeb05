/*
 * Reports whether the current package name equals the fixed demo package, treating a null name or
 * any exception as false.
 */
package httpdns

import environment.AppEnvironment

object DemoAppChecker {
    fun isDemoApp(): Boolean {
        return try {
            val packageName = AppEnvironment.currentPackageName() ?: ""
            packageName == "com.didiglobal.lolly.demo"
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
