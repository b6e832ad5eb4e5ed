/*
 * Reports a purchase outcome for product ids, with a session id or error message.
 */
package app.subscribe.listener

interface ResultCallback {
    fun onSuccess(productIds: String, sessionId: String?)
    fun onError(productIds: String, msg: String?)
}
