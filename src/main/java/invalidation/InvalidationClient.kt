package invalidation

/** A client told when the data it watches changed. */
class InvalidationClient(@JvmField val listener: Listener) {
    interface Listener {
        fun onChanged()
    }
}
