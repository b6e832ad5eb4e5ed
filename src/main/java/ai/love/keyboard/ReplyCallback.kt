/*
 * Reports when a reply starts and when its text arrives, keyed by replyId.
 */
package ai.love.keyboard

interface ReplyCallback {
    fun onReplyReceived(replyId: Int, reply: String)

    fun onReplyStarted(replyId: Int)
}
