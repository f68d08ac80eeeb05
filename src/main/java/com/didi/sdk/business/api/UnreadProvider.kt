/*
 * Keeps whether unread counts show, on by default, and formats a count for the badge.
 */
package com.didi.sdk.business.api

/**
 * How unread IM counts show: a badge, capped at 99+.
 */
class UnreadProvider private constructor() {

    @Volatile
    private var unreadShown = true

    fun isUnreadShown(): Boolean = unreadShown

    fun setUnreadShown(shown: Boolean) {
        unreadShown = shown
    }

    /**
     * For example, 100 gives "99+" and 99 gives "99"; zero and negative counts print as they are.
     */
    fun formatUnreadCount(count: Int): String = if (count > 99) "99+" else count.toString()

    companion object {
        private val INSTANCE = UnreadProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
