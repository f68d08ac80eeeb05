/*
 * Reads the salt from the key-value item on every call and never keeps a copy.
 */
package data

import com.didi.sdk.business.api.QuavaRa

/**
 * The request-signing salt, provisioned into the key-value item "sign_salt".
 */
object SignSalt {
    @JvmStatic
    fun getSalt(): String = QuavaRa.getInstance().getItem("sign_salt") ?: ""
}
