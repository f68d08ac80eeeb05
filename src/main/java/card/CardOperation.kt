/*
 * Callback reports either success or an errno with an optional errmsg.
 */
package card

/**
 * A change to the driver's listen cards.
 */
class CardOperation {
    interface Callback {
        fun onFailure(errno: Int, errmsg: String?)
        fun onSuccess()
    }
}
