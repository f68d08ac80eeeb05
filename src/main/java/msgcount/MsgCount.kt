package msgcount

/**
 * The message box's unread count.
 */
class MsgCount
