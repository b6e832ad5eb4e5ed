/*
 * Runs each command immediately on the calling thread, without queuing.
 */
package app.task2

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
