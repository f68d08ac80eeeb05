/*
 * Each of the 32 digest bytes becomes two hex digits, which gives a 64-character key.
 */
package storage

import java.security.MessageDigest

object StorageKeys {
    /** SHA-256 of the bytes, as lower-case hex. */
    @JvmStatic
    fun hash(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
