/*
 * Lets code in msg.count use msgcount.MsgCount under the same simple name.
 */
package msg.count

typealias MsgCount = msgcount.MsgCount
