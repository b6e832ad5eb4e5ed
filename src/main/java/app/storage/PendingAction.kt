package app.storage

/** An action kept until it can run. */
class PendingAction(@JvmField val action: Action) {
    fun interface Action {
        fun perform()
    }
}
