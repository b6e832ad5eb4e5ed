package app.action

/**
 * An action a fun page reports: each record() counts a category looked at, and show() (when the
 * page is left) performs the action once for what was counted, then resets it.
 */
abstract class ActionBase {
    var recorded = 0
        private set

    abstract fun reset()

    abstract fun perform()

    fun record() {
        recorded++
    }

    fun show() {
        if (recorded > 0) {
            perform()
        }
        recorded = 0
        reset()
    }
}
