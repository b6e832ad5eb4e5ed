/*
 * Runs the action on the first queue idle; returning false then unregisters it.
 */
package app.util2

import android.os.MessageQueue

class IdleAction(
    private val action: () -> Unit,
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        action()
        return false
    }
}
